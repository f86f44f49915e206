package com.RenveRex.JNKBombers;

/**
 * Options screen, asset loader and input helpers. Touch state is kept in 10 slots, m_td, m_tx and
 * m_ty, and settings are kept in m_Set.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle = 0;
	int m_J_Retina = 0;
	float m_J_RetinaD = .0f;
	int[] m_imgd = new int[300];
	int m_J_Loader = 0;
	int m_Paused = 0;
	int m_n = 0;
	int[] m_but = new int[20];
	int[] m_Set = new int[25];
	int m_a = 0;
	int m_mdAll = 0;
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	float m_J_Scale_X = .0f;
	float m_J_Scale_Y = .0f;
	int m_o = 0;
	c_Sound[] m_sfx = new c_Sound[100];
	int m_s = 0;
	float m_CogSpin = .0f;
	int m_y = 0;
	int m_x = 0;
	int m_OptionsSelect = 0;
	int m_OptionsIn = 0;
	int m_Okdis = 0;
	int m_Omdis = 0;

	/**
	 * Draws the area and then tests all 10 touch slots against it. The area is widened by 6 pixels
	 * left and top and by 12 right and bottom, so x=84 and w=100 accepts touches with 78 < x <
	 * 196. The result is 1 if any active touch lies inside, otherwise 0.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,(float)bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,(float)bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect((float)bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect((float)bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect((float)bb_.g_jscrw-16.0f,(float)bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect((float)bb_.g_jscrw-8.0f,(float)bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		// Holding m_kdis and m_mdis on every frame the box is drawn keeps the screen behind it
		// from taking key or touch input.
		m_kdis=1;
		m_mdis=1;
		// Until the slide finishes, both option latches are forced on, so no row can act while the
		// panel is still moving.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel slides in as m_OptionsIn rises to 30. Each step short of 30 moves the panel 24
		// pixels down and the rows 12 pixels left, so at 25 the panel is 120 pixels lower than its
		// resting place.
		p_Rect(50.0f,(float)(0+(30-m_OptionsIn)*24),(float)bb_.g_jscrw-100.0f,(float)bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		// Closing needs both latches clear, and the box saves on closing.
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect((float)bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The marker sits at the bar's left edge plus m_Set[14]*2.67. For 1 that is -129.3
			// from centre and for 96 it is +124.3, so with its 8 pixel width it spans the 256
			// pixel bar.
			p_Rect((float)bb_.g_jscrw*0.6f-132.0f+(float)m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered((float)bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			// Shoulder steps of 16 are clamped to 1..96 before being copied into the global
			// overscan, so that value never leaves this range.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)m_Set[14];
		}
		// m_o counts rows as they are laid out, with row 0 being the back cog. After the last row
		// it holds the highest index, which caps the move to a later row.
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
				m_a=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f);
			}
			// A saved value outside the range for the current mode falls back to 0 (Off), for
			// example a 3 from a device that had music.
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
				// With music available, the sound setting cycles 0 Off, 1 SFX + Music, 2 SFX, 3
				// Music, then back to 0. The tune stops on entering 2 or 0, the two states without
				// music.
				m_Set[5]=(m_Set[5]+1) % 4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
			}
			if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
				// Without music there are only two states, and this flips between 0 and 1.
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The iCade row exists only when g_isOuya is 0, so there the later rows get one index
		// higher.
		if(bb_.g_isOuya==0){
			m_o=m_o+1;
			m_x=100;
			m_y=m_y+40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f);
			}
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// Switching the iCade setting clears all 20 held-button flags so that no button
				// stays pressed under the other control scheme.
				for(m_n=0;m_n<=19;m_n=m_n+1){
					m_but[m_n]=0;
				}
			}
		}
		// The Credits row is shown only when not paused. Choosing it closes options and opens
		// credits with both latches cleared.
		if(m_Paused==0){
			m_o=m_o+1;
			m_x=(int)((float)(bb_.g_jscrw)-264.0f);
			m_y=m_y+50;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Credits",0.0f,0.0f);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_CreditsOn=1;
				m_Okdis=0;
				m_Omdis=0;
				m_OptionsOn=0;
			}
		}
		if(m_Okdis==0){
			// On row 0, keys 15, 10 or 11 close the box and save, the same as pressing the cog.
			if((p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
				m_Okdis=1;
				m_OptionsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				p_Save();
			}
		}
		if(m_Okdis==0){
			// Keys 0 or 3 move to the previous row and keys 8 or 5 to the next. Each move sets the
			// key latch, so a held key moves only one row.
			if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
				m_OptionsSelect=m_OptionsSelect-1;
				m_Okdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		if(m_Okdis==0){
			if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
				m_OptionsSelect=m_OptionsSelect+1;
				m_Okdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		// The touch latch re-arms only once m_mdAll is zero, so a press needs a release before the
		// next one counts.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		// The key latch re-arms only on a frame where every key this box reads is up, so holding a
		// key triggers one action, not one per frame.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}

	/**
	 * Names are zero-padded to three digits: 7 loads "sfx/007.wav" and 42 loads "sfx/042.wav".
	 * m_sfx holds 100 slots, so t_fs stays within 0..99.
	 */
	public final int p_LoadSFX(int t_fs){
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound(("sfx/00")+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound(("sfx/0")+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound(("sfx/")+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	// Loads one asset per call, advancing m_J_Loader until every stage is done.
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// The asset scale depends on the larger device side. Above 630 it is 2 with draw factor
		// 0.5, and above 1230 it is 4 with factor 0.25. It is recomputed on every call.
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		int t_1 = m_J_Loader;
		if(t_1==1){
			p_LoadImg(97,("common/icons"),32,32,16,1);
			p_LoadSFX(96);
		}else{
			if(t_1==2){
				p_LoadImg(95,("common/Buttons"),64,64,16,1);
			}else{
				if(t_1==3){
					p_LoadImg(94,("common/dpad"),32,32,16,1);
				}else{
					if(t_1==4){
						p_LoadImg(93,("common/AGAWLogo"),256,256,1,1);
						// The jingle relies on sound 96, which stage 1 loads, and it plays only on
						// the first pass through stage 4.
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(t_1==5){
							p_LoadImg(91,("common/Testcard_Circle"),256,256,1,1);
						}else{
							if(t_1==6){
								p_LoadFont(90,("fonts/editundo"),7,10);
							}else{
								if(t_1==7){
									p_LoadSFX(1);
								}else{
									if(t_1==8){
										p_LoadSFX(95);
									}else{
										if(t_1==9){
											p_LoadSFX(98);
										}else{
											if(t_1==10){
												p_LoadSFX(99);
											}else{
												if(t_1==11){
													p_LoadImg(99,("menu"),256,256,4,1);
												}else{
													if(t_1==12){
														p_LoadImg(98,("logo"),256,128,1,1);
													}else{
														if(t_1==13){
															p_LoadImg(96,("parts"),8,8,256,1);
														}else{
															if(t_1==14){
																p_LoadImg(80,("BadgesA"),64,64,64,1);
															}else{
																if(t_1==15){
																	p_LoadImg(1,("world001"),32,32,64,1);
																}else{
																	if(t_1==16){
																		p_LoadImg(2,("items"),32,32,64,1);
																	}else{
																		if(t_1==17){
																			p_LoadImg(3,("explode"),32,32,64,1);
																		}else{
																			if(t_1==18){
																				p_LoadImg(11,("chr001"),64,64,16,1);
																			}else{
																				if(t_1==19){
																					p_LoadImg(12,("chr002"),64,64,16,1);
																				}else{
																					if(t_1==20){
																						p_LoadImg(13,("chr003"),64,64,16,1);
																					}else{
																						if(t_1==21){
																							p_LoadImg(14,("chr004"),64,64,16,1);
																						}else{
																							if(t_1==22){
																								p_LoadImg(15,("chr005"),64,64,16,1);
																							}else{
																								if(t_1==23){
																									p_LoadImg(16,("chr006"),64,64,16,1);
																								}else{
																									if(t_1==24){
																										p_LoadImg(17,("chr007"),64,64,16,1);
																									}else{
																										if(t_1==25){
																											p_LoadImg(18,("chr008"),64,64,16,1);
																										}else{
																											if(t_1==26){
																												p_LoadImg(19,("chr009"),64,64,16,1);
																											}else{
																												if(t_1==27){
																													p_LoadImg(20,("chr010"),64,64,16,1);
																												}else{
																													if(t_1==28){
																														p_LoadImg(21,("chr011"),64,64,16,1);
																													}else{
																														if(t_1==29){
																															p_LoadImg(22,("chr012"),64,64,16,1);
																														}else{
																															if(t_1==30){
																																p_LoadImg(23,("chr013"),64,64,16,1);
																															}else{
																																if(t_1==31){
																																	p_LoadImg(24,("chr014"),64,64,16,1);
																																}else{
																																	if(t_1==32){
																																		p_LoadImg(25,("chr015"),64,64,16,1);
																																	}else{
																																		if(t_1==33){
																																			p_LoadImg(26,("chr016"),64,64,16,1);
																																		}else{
																																			if(t_1==34){
																																				p_LoadImg(27,("chr017"),64,64,16,1);
																																			}else{
																																				if(t_1==35){
																																					p_LoadImg(28,("chr018"),64,64,16,1);
																																				}else{
																																					if(t_1==36){
																																						p_LoadImg(29,("chr019"),64,64,16,1);
																																					}else{
																																						if(t_1==37){
																																							p_LoadImg(30,("chr020"),64,64,16,1);
																																						}else{
																																							if(t_1==38){
																																								p_LoadSFX(1);
																																							}else{
																																								if(t_1==39){
																																									p_LoadSFX(2);
																																								}else{
																																									if(t_1==40){
																																										p_LoadSFX(3);
																																									}else{
																																										if(t_1==41){
																																											p_LoadSFX(4);
																																										}else{
																																											if(t_1==42){
																																												p_LoadSFX(5);
																																											}else{
																																												if(t_1==43){
																																													p_LoadSFX(6);
																																												}else{
																																													if(t_1==44){
																																														p_LoadSFX(7);
																																													}else{
																																														if(t_1==45){
																																															p_LoadSFX(8);
																																														}else{
																																															if(t_1==46){
																																																p_LoadSFX(9);
																																															}else{
																																																if(t_1==47){
																																																	p_LoadSFX(10);
																																																}else{
																																																	if(t_1==48){
																																																		p_LoadSFX(11);
																																																	}else{
																																																		if(t_1==49){
																																																			p_LoadSFX(12);
																																																		}else{
																																																			if(t_1==50){
																																																				p_LoadSFX(13);
																																																			}else{
																																																				if(t_1==51){
																																																					p_LoadSFX(14);
																																																				}else{
																																																					if(t_1==52){
																																																						p_LoadSFX(15);
																																																					}else{
																																																						if(t_1==53){
																																																							p_LoadSFX(16);
																																																						}else{
																																																							if(t_1==54){
																																																								p_LoadSFX(17);
																																																							}else{
																																																								if(t_1==55){
																																																									p_LoadSFX(18);
																																																								}else{
																																																									if(t_1==56){
																																																										p_LoadSFX(19);
																																																									}else{
																																																										if(t_1==57){
																																																											p_LoadSFX(20);
																																																										}else{
																																																											// Any stage past 57 sets the loader to 0, meaning
																																																											// done. A value of 0 reaches this branch too and
																																																											// stays 0, so the loader idles until something sets
																																																											// it positive.
																																																											m_J_Loader=0;
																																																										}
																																																									}
																																																								}
																																																							}
																																																						}
																																																					}
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The loader only advances while it is running, and it stops at 0 after the last stage.
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Only touch slot 0 is tested. The hit box is centred on (t_fx, t_fy) with half the image size
	 * from m_imgd, scaled by m_J_RetinaD and m_J_Scale. For a 64 wide image with factor 0.5 and
	 * scale 2 that gives ±32 pixels. A hit also needs m_mdAll > 0.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// m_imgd stores three values per image, with width at t_fi*3 and height at t_fi*3+1. Its
		// 300 entries cover image indices 0..99.
		return (m_tx[t_fn]>t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0)?1:0;
	}
}
