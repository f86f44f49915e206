package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int m_c=0;
	int m_g=0;
	int m_r=0;
	int m_Orientation=0;
	int m_ScreenshotMode=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	int m_m=0;
	float m_CogSpin=0.0F;
	int m_y=0;
	int m_x=0;
	int m_u=0;
	int m_Score=0;
	int m_World=0;
	float m_scrx=0.0F;
	float m_aimx=0.0F;
	float m_scry=0.0F;
	float m_aimy=0.0F;
	int m_gw=0;
	int m_gh=0;
	float[] m_grid=new float[120000];
	int m_EndofGame=0;
	float[] m_plr=new float[2048];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int[] m_Player=new int[2048];
	int m_PausedMenu=0;
	int m_Ending=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// Returns 1 if any of the 10 held touches lies strictly inside the rectangle centred
			// on fx,fy; points exactly on an edge do not count.
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-t_fw*0.5F && (float)(m_ty[t_fn])>t_fy-t_fh*0.5F && (float)(m_tx[t_fn])<t_fw*0.5F+t_fx && (float)(m_ty[t_fn])<t_fh*0.5F+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_PauseMenu()
	{
		m_m=1;
		while(m_m<=32){
			m_Player[m_m*50+2]=1;
			m_m=m_m+1;
		}
		p_ResetDraw();
		// At the open position, the backdrop alpha is 0.5/0.8 = 0.625.
		p_SetCol(0.0F,0.0F,0.0F,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8F));
		p_Rect(0.0F,0.0F,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
		// The panel slides 24 pixels per frame until it reaches half the screen height. On close
		// it slides back, and m_Paused is cleared once it passes -32.
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0F){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0F,255.0F,10.0F,0.6F);
			p_Rect((float)(bb_.g_jscrw)/2.0F-128.0F,(float)(m_PausedIn-64),256.0F,8.0F);
			p_SetCol(255.0F,150.0F,10.0F,0.7F);
			p_Rect((float)(bb_.g_jscrw)/2.0F-140.0F,(float)(m_PausedIn-52),280.0F,104.0F);
			p_SetCol(10.0F,150.0F,255.0F,0.6F);
			p_Rect((float)(bb_.g_jscrw)/2.0F-128.0F,(float)(m_PausedIn+56),256.0F,8.0F);
		}
		if(m_Orientation==0){
			p_SetCol(255.0F,255.0F,10.0F,0.6F);
			p_Rect((float)(bb_.g_jscrw)/2.0F-96.0F,(float)(m_PausedIn-92),192.0F,8.0F);
			p_SetCol(255.0F,150.0F,10.0F,0.7F);
			p_Rect((float)(bb_.g_jscrw)/2.0F-128.0F,(float)(m_PausedIn-80),256.0F,160.0F);
			p_SetCol(10.0F,150.0F,255.0F,0.6F);
			p_Rect((float)(bb_.g_jscrw)/2.0F-96.0F,(float)(m_PausedIn+84),192.0F,8.0F);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0F,(float)(-3717));
			p_Text((float)(bb_.g_jscrw)/2.0F,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0F,1.0F);
			p_SetCol(0.0F,128.0F,255.0F,0.5F);
			p_SetSize(1.0F,(float)(-3717));
			p_Rect((float)(bb_.g_jscrw)/2.0F-128.0F,(float)(m_PausedIn-154),256.0F,9.0F);
			p_SetCol(255.0F,255.0F,(float)(0),0.75F);
			// The knob offset is m_Set[14]*2.67, so the maximum of 96 gives about 256 and fills
			// the bar width.
			p_Rect((float)(bb_.g_jscrw)/2.0F-132.0F+(float)(m_Set[14])*2.67F,(float)(m_PausedIn-158),8.0F,16.0F);
			// The m_mdis and m_kdis latches make one press fire only the first matching action
			// until they are cleared.
			if(p_MouseIn_Centered((float)(bb_.g_jscrw)/2.0F,(float)(m_PausedIn-158),256.0F,16.0F)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0F,1.0F,0.0F);
				if(bb_.g_overscan>1.0F){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0F){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				// Steps of 16 starting from 1 give -15, then 1 after the clamp below; going upward
				// gives 17, 33 and so on to 97, which is clamped to 96.
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0F,(float)(-3717));
		p_SetCol(50.0F,50.0F,250.0F,1.0F);
		if(p_Button(97,(float)(bb_.g_jscrw)/2.0F,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0F,0.5F,0.0F);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5F,(float)(-3717));
			p_SetCol(255.0F,255.0F,100.0F,1.0F);
			p_DrawImg(97,(float)(bb_.g_jscrw)/2.0F,(float)(m_PausedIn),6.0F);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0F,0.5F,0.0F);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8F,0.5F,0.0F);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2F,0.5F,0.0F);
			}
		}
		p_SetSize(2.0F,(float)(-3717));
		p_SetCol(255.0F,50.0F,50.0F,1.0F);
		m_x=(int)((float)(bb_.g_jscrw)/2.0F-140.0F);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0F-96.0F);
			m_y=m_PausedIn-96;
		}
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5F,0.5F,0.0F);
			p_StopTune();
			if(m_GameMode==12){
				m_GameMode=1;
			}
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5F,(float)(-3717));
			p_SetCol(255.0F,255.0F,100.0F,1.0F);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0F);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5F,0.5F,0.0F);
				p_StopTune();
				if(m_GameMode==12){
					m_GameMode=1;
				}
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8F,0.5F,0.0F);
			}
		}
		p_SetSize(1.0F,(float)(-3717));
		p_SetCol(255.0F,255.0F,255.0F,1.0F);
		m_x=(int)((float)(bb_.g_jscrw)/2.0F+140.0F);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0F+96.0F);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			m_CogSpin+=0.2F;
		}
		p_SetRot(0.0F-m_CogSpin*0.66F);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0F);
		p_SetRot(m_CogSpin*0.33F);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0F);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5F,(float)(-3717));
			p_SetCol(255.0F,255.0F,100.0F,1.0F);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0F);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0F,0.5F,0.0F);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8F,0.5F,0.0F);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0F,0.5F,0.0F);
		}
		return 0;
	}
	public final int p_InGame()
	{
		p_ResetDraw();
		m_MenuIn=-32;
		// Precedence makes this key 99, or key 13 only when bb_.g_isOuya is 1.
		if(((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1))  && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0F,0.5F,0.0F);
		}
		if(m_ScreenshotMode==0){
			if(p_Button(97,16.0F,16.0F,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0F,0.5F,0.0F);
			}
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_ResetStars(int t_newfigure)
	{
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		// The bound is inclusive, so 100 resets 101 stars. Each star uses 10 floats; the cap of
		// 499 reaches index 4996 of 5100.
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+0]=p_Rand(0.0F,(float)(255));
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0F,(float)(bb_.g_jscrw)+8.0F);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0F,(float)(bb_.g_jscrh)+8.0F);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2F,0.8F);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0F,360.0F);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5F,0.5F);
		}
		return 0;
	}
	public final int p_ResetParticles(int t_newfigure)
	{
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10+0]=0.0F;
		}
		return 0;
	}
	public final int p_ResetPlayers()
	{
		m_n=0;
		// Clears indices 0 to 2000, which covers all 32 slots of 50 floats.
		while(m_n<=2000){
			m_plr[m_n]=0.0F;
			m_n=m_n+1;
		}
		return 0;
	}
	public final int p_AddPlayer(int t_fx,int t_fy,int t_fchr,int t_fcont,int t_fLink)
	{
		int t_ff=-1;
		// Takes the first slot from 1 to 32 whose flag is 0. Slot 0 is never used. If all 32 are
		// taken, no player is added.
		for(int t_fn=1;t_fn<=32;t_fn=t_fn+1){
			if(m_plr[t_fn*50]==0.0F && t_ff==-1){
				t_ff=t_fn*50;
			}
		}
		if(t_ff>-1){
			m_plr[t_ff+0]=1.0F;
			m_plr[t_ff+1]=(float)(t_fx);
			m_plr[t_ff+2]=(float)(t_fy);
			m_plr[t_ff+10]=(float)(t_fchr);
			m_plr[t_ff+11]=(float)(t_fcont);
			// For example, a linked stat of 2 gives 0.05+0.03 = 0.08.
			m_plr[t_ff+12]=0.05F+0.015F*(float)(m_Player[t_fLink*50+13]);
			m_plr[t_ff+15]=(float)(m_Player[t_fLink*50+11]+1);
			m_plr[t_ff+17]=0.5F;
			m_plr[t_ff+18]=(float)(m_Player[t_fLink*50+12]+1);
			if(m_Player[t_fLink*50+14]>0){
				m_plr[t_ff+20]=3.0F;
			}
			if(m_Player[t_fLink*50+15]>0){
				m_plr[t_ff+23]=120.0F;
			}
			m_plr[t_ff+41]=-1.0F;
			m_plr[t_ff+42]=-1.0F;
			m_plr[t_ff+43]=-1.0F;
			m_plr[t_ff+46]=0.0F;
			m_plr[t_ff+49]=(float)(t_fLink);
		}
		return 0;
	}
	public final int p_LoadGame()
	{
		// After each reseed from the clock, the first eleven draws are thrown away.
		bb_random.g_Seed=bb_app.g_Millisecs();
		m_n=0;
		while(m_n<=10){
			m_r=(int)(bb_random.g_Rnd2(0.0F,3.0F));
			m_n=m_n+1;
		}
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_scrx=0.0F;
		m_scry=0.0F;
		m_aimx=0.0F;
		m_aimy=0.0F;
		if(bb_.g_HasMusicStream==1){
		}
		if(bb_.g_HasMusic==1){
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		if(m_Set[3]==0){
			m_gw=16;
			m_gh=8;
		}
		if(m_Set[3]==1){
			m_gw=24;
			m_gh=12;
		}
		if(m_Set[3]==2){
			m_gw=32;
			m_gh=16;
		}
		if(m_Set[3]==3){
			m_gw=48;
			m_gh=24;
		}
		m_c=0;
		m_n=1;
		while(m_n<=32){
			if(m_Player[m_n*50+1]==1){
				m_c=m_c+1;
				m_x=m_gw/2;
				m_y=m_gh/2;
				if(m_c==1){
					m_x=1;
					m_y=1;
				}
				if(m_c==2){
					m_x=m_gw-1;
					m_y=m_gh-1;
				}
				if(m_c==3){
					m_x=m_gw-1;
					m_y=1;
				}
				if(m_c==4){
					m_x=1;
					m_y=m_gh-1;
				}
				if(m_c>4){
					do{
						m_x=(int)(bb_random.g_Rnd2(1.0F,(float)(m_gw)));
						m_y=(int)(bb_random.g_Rnd2(1.0F,(float)(m_gh)));
						if(m_x==0 || m_y==0 || m_x==m_gw || m_y==m_gh){
							m_x=-1;
						}
						// Extra spawns must have odd coordinates strictly inside the border,
						// matching the four corner spawns; gw and gh are even, so gw-1 and gh-1
						// are odd.
						if(m_x%2==0 || m_y%2==0){
							m_x=-1;
						}
					}while(!(m_x>-1));
				}
				// Slot 1 gives -1 and slots 2 to 5 give 0 to 3; any other slot, or screenshot
				// mode, gives -10.
				m_u=m_n-2;
				if(m_u<-1 || m_u>3){
					m_u=-10;
				}
				if(m_ScreenshotMode==1){
					m_u=-10;
				}
				m_World=(int)(bb_random.g_Rnd2(0.0F,5.99F));
				if(m_World<0){
					m_World=0;
				}
				if(m_World>5){
					m_World=5;
				}
				p_AddPlayer(m_x,m_y,m_Player[m_n*50],m_u,m_n);
			}
			m_n=m_n+1;
		}
		bb_random.g_Seed=bb_app.g_Millisecs();
		m_n=0;
		while(m_n<=10){
			m_r=(int)(bb_random.g_Rnd2(0.0F,10.0F));
			m_n=m_n+1;
		}
		m_g=m_Set[8];
		m_x=0;
		while(m_x<=m_gw){
			m_y=0;
			while(m_y<=m_gh){
				// Each cell has 10 floats and each row is 100 cells wide. The largest grid, 48x24
				// with both ends included, reaches (24*100+48)*10 = 24480, well inside 120000.
				m_grid[(m_y*100+m_x)*10+0]=0.0F;
				if(bb_random.g_Rnd2(0.0F,10.0F)<4.0F){
					m_grid[(m_y*100+m_x)*10+0]=2.0F;
				}
				if(bb_random.g_Rnd2(0.0F,30.0F)<2.0F){
					m_grid[(m_y*100+m_x)*10+0]=6.0F;
				}
				// Runs after the random fill so that each player's cell and the cells up to two
				// steps away in a plus shape always start empty.
				m_n=1;
				while(m_n<=32){
					if(m_plr[m_n*50+0]==1.0F){
						if(m_x==m_plr[m_n*50+1] && m_y==m_plr[m_n*50+2]){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1]-1.0F && m_y==m_plr[m_n*50+2]){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1]+1.0F && m_y==m_plr[m_n*50+2]){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1] && m_y==m_plr[m_n*50+2]-1.0F){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1] && m_y==m_plr[m_n*50+2]+1.0F){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1]-2.0F && m_y==m_plr[m_n*50+2]){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1]+2.0F && m_y==m_plr[m_n*50+2]){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1] && m_y==m_plr[m_n*50+2]-2.0F){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
						if(m_x==m_plr[m_n*50+1] && m_y==m_plr[m_n*50+2]+2.0F){
							m_grid[(m_y*100+m_x)*10+0]=0.0F;
						}
					}
					m_n=m_n+1;
				}
				// Pillars go only on even-even cells. Every spawn cell has odd coordinates, and
				// every cell cleared around it has at least one odd coordinate, so pillars never
				// refill a spawn clearing. The operator precedence reads m_g==0 || (m_g==2 && coin
				// flip), giving a full pillar grid for 0 and about half for 2.
				if(m_x%2==0 && m_y%2==0){
					if(m_g==0 || m_g==2 && bb_random.g_Rnd2(0.0F,2.0F)<1.0F){
						m_grid[(m_y*100+m_x)*10+0]=1.0F;
					}
				}
				// The border is written last so it overrides every earlier fill, including cleared
				// spawn cells on row or column 0.
				if(m_x==0 || m_y==0 || m_x==m_gw || m_y==m_gh){
					m_grid[(m_y*100+m_x)*10+0]=1.0F;
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		return 0;
	}
}
