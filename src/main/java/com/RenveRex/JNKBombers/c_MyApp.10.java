package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode = 0;
	int m_n = 0;
	int[] m_Set = new int[25];
	int m_c = 0;
	int m_w = 0;
	int m_r = 0;
	int m_a = 0;
	int m_ScreenshotMode = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_Starter = 0;
	int m_t = 0;
	int m_m = 0;
	int m_y = 0;
	int m_x = 0;
	/**
	 * Per-player data sits at n*50. +0 is the character (1..15), +1 is the joined flag and +2 is
	 * the key latch. Slot 0 holds menu state instead: [0] is the selected row, [1] the row
	 * counter, [4] and [5] the scroll. That is why the player loops start at 1.
	 */
	int[] m_Player = new int[2048];
	int m_Refactor = 0;
	
	/**
	 * Draws one settings row at m_y and moves m_y down 44 pixels (2+12+30). t_fSet indexes m_Set,
	 * and 0 makes the row the START button. Empty option strings are skipped and take no index.
	 */
	public final int p_Fight_Option(int t_fSet,String t_fName,String t_fOptA,String t_fOptB,String t_fOptC,String t_fOptD,String t_fOptE,String t_fOptF,String t_fOptG){
		m_y = m_y + 2;
		float t_fade = 1.0F;
		// Fades out within 40 pixels of the top. For example y=100 gives fade 0.5, and y<=80 gives
		// 0.
		if(m_y < 120){
			t_fade -= (120-m_y)/40.0F;
		}
		if(m_y > bb_.g_jscrh-60.0F){
			t_fade -= (m_y-(bb_.g_jscrh-60.0F))/40.0F;
		}
		if ( t_fade < 0.0F ) {
			t_fade = 0.0F;
		}
		
		// Draw Menu BACK
		p_ResetDraw();
		p_SetCol(0.0F,40.0F,120.0F,-3717.0F);
		
		// m_Player[1] is this row's number, so the green band marks the selected row.
		if ( m_Player[0] == m_Player[1] ) {
			p_ResetDraw();
			p_SetCol(40.0F,140.0F,40.0F,-3717.0F);
		}
		
		p_Alpha(t_fade);
		p_Rect(0.0F,m_y+4,bb_.g_jscrw,16.0F);
		
		// Draw Menu Title
		m_y = m_y + 12;
		if( m_y > 20 && m_y < bb_.g_jscrh){
			p_ResetDraw();
			p_SetSize(1.5F,-3717.0F);
			p_SetCol(150.0F,255.0F,150.0F,-3717.0F);
			p_Alpha(t_fade);
			p_Text(32.0F,m_y-14,t_fName,0.0F,1.0F);
			p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
		
			if ( t_fSet > 0 ) {
				// DRAW Menu Options
				m_x = (int)(bb_.g_jscrw * 0.2F);
				m_w = (int)(bb_.g_jscrw * 0.12F);
				p_SetSize(1.0F,-3717.0F);
			
				// Ends as the index of the last non-empty option, or -1 when every option is
				// empty.
				m_t = -1;
				if ( t_fOptA.compareTo("") != 0 ) {
					m_t = m_t + 1;
					p_Alpha(0.4F*t_fade);
					p_SetSize(1.0F,-3717.0F);
					p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
				
					if ( m_Set[t_fSet] == m_t ) {
						p_Alpha(1.0F*t_fade);
						p_SetSize(1.5F,-3717.0F);
						p_SetCol(255.0F,255.0F,100.0F,-3717.0F);
					}
					p_Text(m_x,m_y,t_fOptA,1.0F,1.0F);
					
					// A click also moves the selection to this row. Setting m_mdis stops later
					// handlers this frame from taking the same click.
					if ( p_MouseIn_Centered( m_x,m_y,m_w,24.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
						p_PlaySFX(99,1.0F,0.3F,0.0F);
						m_Player[0] = m_Player[1];
						m_Set[t_fSet] = m_t;
						m_mdis = 1;
					}
					m_x = m_x + m_w;
				}
				if ( t_fOptB.compareTo("") != 0 ) {
					m_t = m_t + 1;
					p_Alpha(0.4F*t_fade);
					p_SetSize(1.0F,-3717.0F);
					p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
					if ( m_Set[t_fSet] == m_t ) {
						p_Alpha(1.0F*t_fade);
						p_SetSize(1.5F,-3717.0F);
						p_SetCol(255.0F,255.0F,100.0F,-3717.0F);
					}
					p_Text(m_x,m_y,t_fOptB,1.0F,1.0F);
					
					if ( p_MouseIn_Centered( m_x,m_y,m_w,24.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
						p_PlaySFX(99,1.0F,0.3F,0.0F);
						m_Player[0] = m_Player[1];
						m_Set[t_fSet] = m_t;
						m_mdis = 1;
					}
					m_x = m_x + m_w;
				}
				if ( t_fOptC.compareTo("") != 0 ) {
					m_t = m_t + 1;
					p_Alpha(0.4F*t_fade);
					p_SetSize(1.0F,-3717.0F);
					p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
					if ( m_Set[t_fSet] == m_t ) {
						p_Alpha(1.0F*t_fade);
						p_SetSize(1.5F,-3717.0F);
						p_SetCol(255.0F,255.0F,100.0F,-3717.0F);
					}
					p_Text(m_x,m_y,t_fOptC,1.0F,1.0F);

					if ( p_MouseIn_Centered( m_x,m_y,m_w,24.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
						p_PlaySFX(99,1.0F,0.3F,0.0F);
						m_Player[0] = m_Player[1];
						m_Set[t_fSet] = m_t;
						m_mdis = 1;
					}
					m_x = m_x + m_w;
				}
				if ( t_fOptD.compareTo("") != 0 ) {
					m_t = m_t + 1;
					p_Alpha(0.4F*t_fade);
					p_SetSize(1.0F,-3717.0F);
					p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
					if ( m_Set[t_fSet] == m_t ) {
						p_Alpha(1.0F*t_fade);
						p_SetSize(1.5F,-3717.0F);
						p_SetCol(255.0F,255.0F,100.0F,-3717.0F);
					}
					p_Text(m_x,m_y,t_fOptD,1.0F,1.0F);

					if ( p_MouseIn_Centered( m_x,m_y,m_w,24.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
						p_PlaySFX(99,1.0F,0.3F,0.0F);
						m_Player[0] = m_Player[1];
						m_Set[t_fSet] = m_t;
						m_mdis = 1;
					}
					m_x = m_x + m_w;
				}
				if ( t_fOptE.compareTo("") != 0 ) {
					m_t = m_t + 1;
					p_Alpha(0.4F*t_fade);
					p_SetSize(1.0F,-3717.0F);
					p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
					if ( m_Set[t_fSet] == m_t ) {
						p_Alpha(1.0F*t_fade);
						p_SetSize(1.5F,-3717.0F);
						p_SetCol(255.0F,255.0F,100.0F,-3717.0F);
					}
					p_Text(m_x,m_y,t_fOptE,1.0F,1.0F);

					if ( p_MouseIn_Centered( m_x,m_y,m_w,24.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
						p_PlaySFX(99,1.0F,0.3F,0.0F);
						m_Player[0] = m_Player[1];
						m_Set[t_fSet] = m_t;
						m_mdis = 1;
					}
					m_x = m_x + m_w;
				}
				if ( t_fOptF.compareTo("") != 0 ) {
					m_t = m_t + 1;
					p_Alpha(0.4F*t_fade);
					p_SetSize(1.0F,-3717.0F);
					p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
					if ( m_Set[t_fSet] == m_t ) {
						p_Alpha(1.0F*t_fade);
						p_SetSize(1.5F,-3717.0F);
						p_SetCol(255.0F,255.0F,100.0F,-3717.0F);
					}
					p_Text(m_x,m_y,t_fOptF,1.0F,1.0F);

					if ( p_MouseIn_Centered( m_x,m_y,m_w,24.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
						p_PlaySFX(99,1.0F,0.3F,0.0F);
						m_Player[0] = m_Player[1];
						m_Set[t_fSet] = m_t;
						m_mdis = 1;
					}
					m_x = m_x + m_w;
				}
				if ( t_fOptG.compareTo("") != 0 ) {
					m_t = m_t + 1;
					p_Alpha(0.4F*t_fade);
					p_SetSize(1.0F,-3717.0F);
					p_SetCol(100.0F,255.0F,255.0F,-3717.0F);
					if ( m_Set[t_fSet] == m_t ) {
						p_Alpha(1.0F*t_fade);
						p_SetSize(1.5F,-3717.0F);
						p_SetCol(255.0F,255.0F,100.0F,-3717.0F);
					}
					p_Text(m_x,m_y,t_fOptG,1.0F,1.0F);

					if ( p_MouseIn_Centered( m_x,m_y,m_w,24.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
						p_PlaySFX(99,1.0F,0.3F,0.0F);
						m_Player[0] = m_Player[1];
						m_Set[t_fSet] = m_t;
						m_mdis = 1;
					}
					m_x = m_x + m_w;
				}
			}
			// Wraps the choice: stepping left from 0 lands on the last option, and stepping past
			// the last goes back to 0.
			if ( m_Set[t_fSet] < 0 )  {
				m_Set[t_fSet] = m_t;
			}
			if ( m_Set[t_fSet] > m_t ) {
				m_Set[t_fSet] = 0;
			}
		
			// Only the starter steers the menu, and only on the selected row. The +2 latch makes a
			// held key act once.
			if ( p_PlayKey(3,1,m_Starter) != 0 && m_Player[(m_Starter+2)*50+2] == 0 && m_Player[1] == m_Player[0] ) {
				m_Set[t_fSet] = m_Set[t_fSet] - 1;
				m_Player[(m_Starter+2)*50+2] = 1;
				p_PlaySFX(99,0.9F,0.3F,0.0F);
			}
			if ( p_PlayKey(5,1,m_Starter) != 0 && m_Player[(m_Starter+2)*50+2] == 0 && m_Player[1] == m_Player[0] ) {
				m_Set[t_fSet] = m_Set[t_fSet] + 1;
				m_Player[(m_Starter+2)*50+2] = 1;
				p_PlaySFX(99,1.1F,0.3F,0.0F);
			}
		}
		
		if ( t_fSet == 0 && m_y > 20 && m_y < bb_.g_jscrh) {
			p_Alpha(1.0F*t_fade);
			p_Text(bb_.g_jscrw/2.0F,m_y,"START!",1.0F,1.0F);
			
			// A click on an unselected START only selects it. The game starts only when the row is
			// already selected.
			if ( p_MouseIn_Centered( bb_.g_jscrw/2.0F,m_y,m_w,24.0F) != 0 && m_mdAll > 0 && m_mdis == 0 ) {
				m_mdis = 1;
				p_PlaySFX(99,1.0F,0.3F,0.0F);
				if ( m_Player[1] == m_Player[0] ) {
					m_Player[(m_Starter+2)*50+2] = 1;
					p_PlaySFX(98,1.0F,1.0F,0.0F);
					m_GameMode = 13;
					m_Player[10] = 0;
					m_Refactor = 1;
				}
				m_Player[0] = m_Player[1];
			}
			if ( ( p_PlayKey(10,1,m_Starter) != 0 || p_PlayKey(11,1,m_Starter) != 0 ) && m_Player[1] == m_Player[0] && m_Player[(m_Starter+2)*50+2] == 0) {
				m_Player[(m_Starter+2)*50+2] = 1;
				p_PlaySFX(98,1.0F,1.0F,0.0F);
				m_GameMode = 13;
				m_Player[10] = 0;
				m_Refactor = 1;
			}
		}
		
		// NEXT OPTION
		m_Player[1] = m_Player[1] + 1;
		m_y = m_y + 30;
		return 0;
	}
	
	
	public final int p_Game_Fight_Setup(){
		p_Clear(80,0,0);
		p_SetCol(0.0F,80.0F,160.0F,1.0F);
		p_Rect(0.0F,0.0F,bb_.g_jscrw,64.0F);
		p_SetCol(255.0F,255.0F,255.0F,1.0F);
		p_DrawImg(2,32.0F,24.0F,23.0F);
		p_DrawImg(2,bb_.g_jscrw-32.0F,24.0F,22.0F);
		p_Text(32.0F,48.0F,"LEAVE",1.0F,1.0F);
		p_Text(bb_.g_jscrw-32.0F,48.0F,"JOIN",1.0F,1.0F);
		
		// Reseeds from the clock every frame. m_r keeps only the last draw.
		bb_random.g_Seed = bb_app.g_Millisecs();
		m_n = 0;
		while(m_n <= 10) {
			m_r = (int)bb_random.g_Rnd2(0.0F,3.0F);
			m_n = m_n + 1;
		}
		
		if ( m_ScreenshotMode == 1 ) {
			p_SetCol(0.0F,255.0F,0.0F,1.0F);
			p_Rect(0.0F,bb_.g_jscrh-32.0F,32.0F,32.0F);
		}
		
		m_c = 0;
		m_n = 1;
		
		while(m_n <= 30) {
			if ( m_Player[ m_n*50+1 ] == 1 ) {
				m_c = m_c + 1;
			}
			m_n = m_n + 1;
		}
		// With no joined player, this falls back to mode 1 with input disabled.
		if ( m_c == 0 ) {
			m_GameMode = 1;
			m_kdis = 1;
			m_mdis = 1;
		}
		m_w = (int)(bb_.g_jscrw * 0.8F / ( m_c ));
		// Centres c boxes. For example jscrw=800 and c=2 give w=320 and m=-80, so the boxes sit at
		// 240 and 560.
		m_m = (int)( bb_.g_jscrw/2.0F - m_w*m_c*0.5F - m_w*0.5F );
		m_c = 0;
		m_t = m_t + 1;
		// Keeps the image frame m_t/8 in 0..3.
		if ( m_t < 0 || m_t > 31 ) {
			m_t = 0;
		}
			
		m_n = 1;
		while(m_n <= 30) {
			if ( m_Player[ m_n*50+1 ] == 1 ) {
			
				m_c = m_c + 1;
				m_x = m_m + m_c*m_w;
				p_ResetDraw();
				
				// The box backing is always drawn for other players, but for the starter only
				// while row 0 is selected.
				if ( m_n-2 != m_Starter ) {
					p_SetCol(0.0F,80.0F,40.0F,-3717.0F);
					p_Rect(m_x-34,2.0F,72.0F,72.0F);
				} 
				if ( m_n-2 == m_Starter && m_Player[0] == 0 ) {
					p_SetCol(0.0F,80.0F,40.0F,-3717.0F);
					p_Rect(m_x-34,2.0F,72.0F,72.0F);
				} 
				
				if ( p_MouseIn_Centered(m_x,36.0F,64.0F,64.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
					m_mdis = 1;
					p_PlaySFX(99,1.0F,0.3F,0.0F);
					m_Player[ m_n*50 ] = m_Player[ m_n*50 ] + 1;
				}
				p_SetCol(255.0F,255.0F,255.0F,1.0F);
				
				p_DrawImg(m_Player[ m_n*50 ] + 10,m_x,36.0F,m_t/8);
			}
			// Slots 1..5 read input index m_n-2, that is -1..3.
			if ( m_n < 6 ) {
				
				// 1 while any menu key of this player is held
				m_a = p_PlayKey(0,1,m_n-2) == 0 && p_PlayKey(3,1,m_n-2) == 0 && p_PlayKey(5,1,m_n-2) == 0
						&& p_PlayKey(8,1,m_n-2) == 0 && p_PlayKey(10,1,m_n-2) == 0
						&& p_PlayKey(11,1,m_n-2) == 0 && p_PlayKey(12,1,m_n-2) == 0
						&& p_PlayKey(13,1,m_n-2) == 0 && p_PlayKey(14,1,m_n-2) == 0
						&& p_PlayKey(15,1,m_n-2) == 0 ? 0 : 1;
				
				// The latch clears only once every menu key of this player is released.
				if ( m_a == 0 ) {
					m_Player[ m_n*50+2 ] = 0;
				}
				
				if ( (p_PlayKey(10,1,m_n-2) != 0 || p_PlayKey(11,1,m_n-2) != 0) && m_Player[ m_n*50+1 ] == 0 && m_Player[ m_n*50+2 ] == 0 ) {
					m_Player[ m_n*50+1 ] = 1;
					m_Player[ m_n*50+2 ] = 1;
				}
				if ( p_PlayKey(12,1,m_n-2) != 0 && m_Player[ m_n*50+1 ] == 1 && m_Player[ m_n*50+2 ] == 0 ) {
					m_Player[ m_n*50+1 ] = 0;
					m_Player[ m_n*50+2 ] = 1;
				}
				if ( p_PlayKey(14,1,m_n-2) != 0 && m_Player[ m_n*50+2 ] == 0 ) {
					m_Player[ m_n*50 ] = m_Player[ m_n*50 ] - 1;
					m_Player[ m_n*50+2 ] = 1;
				}
				if ( p_PlayKey(15,1,m_n-2) != 0 && m_Player[ m_n*50+2 ] == 0 ) {
					m_Player[ m_n*50 ] = m_Player[ m_n*50 ] + 1;
					m_Player[ m_n*50+2 ] = 1;
				}
				
				// The starter's left and right keys change the character only while row 0 is
				// selected. On other rows they change the options instead.
				if ( m_n-2 != m_Starter || m_Player[0] == 0 ) {
					if ( p_PlayKey(3,1,m_n-2) != 0 && m_Player[m_n*50+2] == 0 ) {
						m_Player[m_n*50] = m_Player[m_n*50] - 1;
						m_Player[m_n*50+2] = 1;
						p_PlaySFX(99,0.9F,0.3F,0.0F);
					}
					if ( p_PlayKey(5,1,m_n-2) != 0 && m_Player[m_n*50+2] == 0 ) {
						m_Player[m_n*50] = m_Player[m_n*50] + 1;
						m_Player[m_n*50+2] = 1;
						p_PlaySFX(99,1.1F,0.3F,0.0F);
					}
				}
				// The character wraps within 1..15.
				if ( m_Player[ m_n*50 ] < 1 ) {
					m_Player[ m_n*50 ] = 15;
				}
				if ( m_Player[ m_n*50 ] > 15 ) {
					m_Player[ m_n*50 ] = 1;
				}
			}
			
			m_n = m_n + 1;
		}
		
		// The target scroll is 160 minus 26 per selected row. The current scroll eases 1/8 of the
		// gap per frame, so 160 towards 30 first steps to 143.
		m_Player[5] = 160 - m_Player[0] * 26;
		m_Player[4] = (int)(m_Player[4] - (m_Player[4]-m_Player[5])/8.0F);
		
		m_y = m_Player[4];
		// Option rows are numbered from 1, and row 0 is the character picker.
		m_Player[1] = 1;
		p_Fight_Option(1,"Wins Needed","1","2","3","5","10","","");
		p_Fight_Option(7,"Round Timer","None","1 Min","2 Mins","3 Mins","5 Mins","10 Mins","");
		p_Fight_Option(3,"Arena Size","Small","Medium","Large","Epic!","","","");
		p_Fight_Option(8,"Arena Grid","On","Off","Random","","","","");
		p_Fight_Option(6,"Shop","On","Off","","","","","");
		p_Fight_Option(4,"Items","Classic","Modern","","","","","");
		p_Fight_Option(17,"Theme","Classic","Night","Garden","Retro","JNKPlat","Colourful","Random");
		p_Fight_Option(9,"CPU Players","None","One","A Few","Lots","","","");
		p_Fight_Option(0,"Start Game","","","","","","","");
		
		m_n = m_Starter + 2;
		
		if ( p_PlayKey(0,1,m_n-2) != 0 && m_Player[ m_n*50+2 ] == 0 ) {
			m_Player[0] = m_Player[0] - 1;
			m_Player[ m_n*50+2 ] = 1;
			p_PlaySFX(99,0.9F,0.3F,0.0F);
		}
		
		if ( p_PlayKey(8,1,m_n-2) != 0 && m_Player[ m_n*50+2 ] == 0 ) {
			m_Player[0] = m_Player[0] + 1;
			m_Player[ m_n*50+2 ] = 1;
			p_PlaySFX(99,1.1F,0.3F,0.0F);
		}
		
		// The selection wraps over rows 0..m_Player[1]-1, which is 0..9 after the nine rows.
		if ( m_Player[0] < 0 ) {
			m_Player[0] = m_Player[1]-1;
		}
		if ( m_Player[0] > m_Player[1]-1 ) {
			m_Player[0] = 0;
		}
		
		return 0;
	}
	
	
	public final int p_Game_Fight_Load() {
		// Reset Player Array
		m_n = 0;
		while(m_n <= 32) {
			// Default characters cycle through 1..15. For n=0 the result is 0, because Java's %
			// keeps the sign (-1%15 = -1). Writes reach 32*50+49 = 1649, under the array size of
			// 2048.
			m_Player[ m_n*50 ] = ((m_n-1) % 15)+1;
		
			m_m = 1;
			while(m_m <= 49) {
				m_Player[ m_n*50+m_m ] = 0;
				m_m = m_m + 1;
			}
			
			m_n = m_n + 1;
		}
		
		// The starter is joined by default.
		m_Player[ (m_Starter+2)*50+1 ] = 1;
		
		// Reset menu selection
		m_Player[0] = 0;
		m_Player[1] = 0;
	
		return 0;
	}
	
}
