package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode=0;
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		// Modes below 10 stay unpaused. Modes 10 and up come back paused, with m_PausedIn at half
		// the screen height.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// A suspended app ticks at 5 updates per second and saves its state at once. p_OnResume
		// restores the rate to 60.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	float m_J_RetinaD=.0f;
	public final float p_StickY(int t_fStick,int t_fController){
		// A negative controller never reads a stick. Slot -1 therefore yields 0 here, and any
		// threshold test on it is false.
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return 0.0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return 0.0f;
	}
	/**
	 * t_fn selects the action: 0, 3, 5 and 8 are directions, 10 to 15 are buttons and 99 is back.
	 * Any other value returns 0. A stick counts only past 0.4, and only when t_fAllowStick is 1.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_key=t_fn;
				if(t_key==0){
					// && binds tighter than ||, so the keyboard keys count only when the
					// controller is 5. The joystick button, the stick and the on-screen button
					// m_but count for any controller from 0 up.
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0) && t_fController==5 || (bb_input.g_JoyDown(9,t_fController)!=0) || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || (m_but[0]!=0)){
						return 1;
					}
					return 0;
				}else{
					if(t_key==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0) && t_fController==5 || (bb_input.g_JoyDown(8,t_fController)!=0) || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || (m_but[3]!=0)){
							return 1;
						}
						return 0;
					}else{
						if(t_key==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0) && t_fController==5 || (bb_input.g_JoyDown(10,t_fController)!=0) || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || (m_but[5]!=0)){
								return 1;
							}
							return 0;
						}else{
							if(t_key==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0) && t_fController==5 || (bb_input.g_JoyDown(11,t_fController)!=0) || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || (m_but[8]!=0)){
									return 1;
								}
								return 0;
							}else{
								if(t_key==10){
									if((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0) && t_fController==5 || (bb_input.g_JoyDown(0,t_fController)!=0) || (m_but[10]!=0)){
										return 1;
									}
									return 0;
								}else{
									if(t_key==11){
										if((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0) && t_fController==5 || (bb_input.g_JoyDown(1,t_fController)!=0) || (m_but[11]!=0)){
											return 1;
										}
										return 0;
									}else{
										if(t_key==12){
											if((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0) && t_fController==5 || (bb_input.g_JoyDown(2,t_fController)!=0) || (m_but[12]!=0)){
												return 1;
											}
											return 0;
										}else{
											if(t_key==13){
												if((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0) && t_fController==5 || (bb_input.g_JoyDown(3,t_fController)!=0) || (m_but[13]!=0)){
													return 1;
												}
												return 0;
											}else{
												if(t_key==14){
													if((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0) && t_fController==5 || (bb_input.g_JoyDown(4,t_fController)!=0) || (m_but[14]!=0)){
														return 1;
													}
													return 0;
												}else{
													if(t_key==15){
														if((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0) && t_fController==5 || (bb_input.g_JoyDown(5,t_fController)!=0) || (m_but[15]!=0)){
															return 1;
														}
														return 0;
													}else{
														if(t_key==99){
															// When g_isOuya is 1, back comes only from
															// m_but[19]. Any other g_isOuya value gives no
															// result here, and the call falls through to the
															// final return 0.
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (m_but[16]!=0) || (m_but[17]!=0) || (m_but[19]!=0)){
																	return 1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	return m_but[19];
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
			// A g_iCadeControls value other than 0 or 1 matches neither branch, so the call
			// returns 0.
			if(bb_.g_iCadeControls==1){
				int t_key=t_fn;
				if(t_key==0){
					if(bb_input.g_KeyDown(38)!=0 || (bb_input.g_JoyDown(9,t_fController)!=0) || (m_but[0]!=0)){
						return 1;
					}
					return 0;
				}else{
					if(t_key==3){
						if(bb_input.g_KeyDown(37)!=0 || (bb_input.g_JoyDown(8,t_fController)!=0) || (m_but[3]!=0)){
							return 1;
						}
						return 0;
					}else{
						if(t_key==5){
							if(bb_input.g_KeyDown(39)!=0 || (bb_input.g_JoyDown(10,t_fController)!=0) || (m_but[5]!=0)){
								return 1;
							}
							return 0;
						}else{
							if(t_key==8){
								if(bb_input.g_KeyDown(40)!=0 || (bb_input.g_JoyDown(11,t_fController)!=0) || (m_but[8]!=0)){
									return 1;
								}
								return 0;
							}else{
								if(t_key==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (bb_input.g_JoyDown(0,t_fController)!=0) || (m_but[10]!=0)){
										return 1;
									}
									return 0;
								}else{
									if(t_key==11){
										if(bb_input.g_KeyDown(17)!=0 || (bb_input.g_JoyDown(1,t_fController)!=0) || (m_but[11]!=0)){
											return 1;
										}
										return 0;
									}else{
										if(t_key==12){
											if(bb_input.g_KeyDown(16)!=0 || (bb_input.g_JoyDown(2,t_fController)!=0) || (m_but[12]!=0)){
												return 1;
											}
											return 0;
										}else{
											if(t_key==13){
												if((bb_input.g_JoyDown(3,t_fController)!=0) || (m_but[13]!=0)){
													return 1;
												}
												return 0;
											}else{
												if(t_key==14){
													if((bb_input.g_JoyDown(4,t_fController)!=0) || (m_but[14]!=0)){
														return 1;
													}
													return 0;
												}else{
													if(t_key==15){
														if((bb_input.g_JoyDown(5,t_fController)!=0) || (m_but[15]!=0)){
															return 1;
														}
														return 0;
													}else{
														if(t_key==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (m_but[16]!=0) || (m_but[17]!=0) || (m_but[19]!=0)){
																return 1;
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
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_key=t_fn;
				if(t_key==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || (m_but[0]!=0)){
						return 1;
					}
					return 0;
				}else{
					if(t_key==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || (m_but[3]!=0)){
							return 1;
						}
						return 0;
					}else{
						if(t_key==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || (m_but[5]!=0)){
								return 1;
							}
							return 0;
						}else{
							if(t_key==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || (m_but[8]!=0)){
									return 1;
								}
								return 0;
							}else{
								if(t_key==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (m_but[10]!=0)){
										return 1;
									}
									return 0;
								}else{
									if(t_key==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || (m_but[11]!=0)){
											return 1;
										}
										return 0;
									}else{
										if(t_key==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || (m_but[12]!=0)){
												return 1;
											}
											return 0;
										}else{
											if(t_key==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || (m_but[13]!=0)){
													return 1;
												}
												return 0;
											}else{
												if(t_key==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || (m_but[14]!=0)){
														return 1;
													}
													return 0;
												}else{
													if(t_key==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || (m_but[15]!=0)){
															return 1;
														}
														return 0;
													}else{
														if(t_key==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || (m_but[16]!=0) || (m_but[17]!=0) || (m_but[19]!=0)){
																	return 1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	return m_but[19];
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
			if(bb_.g_iCadeControls==1){
				int t_key=t_fn;
				if(t_key==0){
					if(bb_input.g_KeyDown(38)!=0 || (m_but[0]!=0)){
						return 1;
					}
				}else{
					if(t_key==3){
						if(bb_input.g_KeyDown(37)!=0 || (m_but[3]!=0)){
							return 1;
						}
					}else{
						if(t_key==5){
							if(bb_input.g_KeyDown(39)!=0 || (m_but[5]!=0)){
								return 1;
							}
						}else{
							if(t_key==8){
								if(bb_input.g_KeyDown(40)!=0 || (m_but[8]!=0)){
									return 1;
								}
							}else{
								if(t_key==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (m_but[10]!=0)){
										return 1;
									}
								}else{
									if(t_key==11){
										if(bb_input.g_KeyDown(17)!=0 || (m_but[11]!=0)){
											return 1;
										}
									}else{
										if(t_key==12){
											if(bb_input.g_KeyDown(16)!=0 || (m_but[12]!=0)){
												return 1;
											}
										}else{
											if(t_key==13){
												return m_but[13];
											}else{
												if(t_key==14){
													return m_but[14];
												}else{
													if(t_key==15){
														return m_but[15];
													}else{
														if(t_key==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || (m_but[16]!=0) || (m_but[17]!=0) || (m_but[19]!=0)){
																return 1;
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
		return 0;
	}
	/**
	 * This sums p_PlayKey over controllers -1 to 3, so the result ranges from 0 to 5, not 0 or 1.
	 * An on-screen button is checked in every one of the five calls, so holding it alone returns
	 * 5. Test the result for non-zero.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=-1;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	// Sprite queue: each entry takes 15 floats (image, x, y, rotation, scale x, scale y,
	// frame, alpha, -, -, red, green, blue, blend, -).
	float[] m_sprt=new float[37500];
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	// An argument of -3717 or less means "not given".
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(t_fr>-3717.0){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * If t_fy is not given, Y takes the X scale, which gives uniform scaling.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0){
			m_J_A=t_fa;
		}
		return 0;
	}
	int m_sprtup=0;
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// The 37485 bound is 37500 minus one 15-float entry, so the last entry always fits (2500
		// entries per frame). Once full, further draws are dropped silently until p_CLS2D empties
		// the queue.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	float m_bgr=.0f;
	float m_bgg=.0f;
	float m_bgb=.0f;
	float m_bgrA=.0f;
	float m_bggA=.0f;
	float m_bgbA=.0f;
	public final int p_Clear(int t_fr,int t_fg,int t_fb){
		// The screen is cleared with the current colour before easing, so a new target first shows
		// on the next call.
		p_CLS2D(m_bgr,m_bgg,m_bgb,1.0f);
		// Each call closes 1/32 of the gap to the target. For example, with red at 0 and a target
		// of 64, red becomes 2, then about 3.94.
		m_bgr-=(m_bgr-m_bgrA)/32.0f;
		m_bgg-=(m_bgg-m_bggA)/32.0f;
		m_bgb-=(m_bgb-m_bgbA)/32.0f;
		// A negative argument keeps the previous target for that channel.
		if(t_fr>-1){
			m_bgrA=(float)(t_fr);
		}
		if(t_fg>-1){
			m_bggA=(float)(t_fg);
		}
		if(t_fb>-1){
			m_bgbA=(float)(t_fb);
		}
		// This draws image 99 centred at scale 3 with 0.1 alpha. It then resets the draw state, so
		// any size or colour set before p_Clear is lost.
		p_SetSize(3.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,0.1f);
		p_DrawImg(99,(float)(bb_.g_jscrw/2.0f),(float)(bb_.g_jscrh/2.0f),0.0f);
		p_ResetDraw();
		return 0;
	}
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		// This uses the same bound as p_DrawImg, so rectangles and images share the one 2500-entry
		// queue.
		if(m_sprtup<37485){
			// An image slot of -3717 marks the entry as a filled rectangle. The scale slots then
			// hold width and height rather than scale factors.
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	int[] m_imgd=new int[100*3 + 0];
	float m_J_Rot=.0f;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int[] m_tx=new int[10 + 0];
	int[] m_ty=new int[10 + 0];
	int m_mdAll=0;
	int m_o=0;
	/**
	 * The image is always queued. The hit test uses the current scale, so call p_SetSize first.
	 * t_fi must be below 100 because m_imgd holds 3 ints per image.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// m_imgd[t_fi*3] is the width and m_imgd[t_fi*3+1] the height. Half of each, times
			// m_J_RetinaD and the scale, gives the bounds around the centre. The edges are
			// exclusive.
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx){
				if(m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
					// A touch point inside the bounds counts only while m_mdAll is above 0. Any of
					// the 10 points can trigger the button.
					if(m_mdAll>0){
						m_o=1;
					}
				}
			}
		}
		return m_o;
	}
	int[] m_but=new int[20 + 0];
	int m_LChan=0;
	int[] m_Set=new int[25];
	int[] m_chan=new int[32 + 1];
	c_Sound[] m_sfx=new c_Sound[100 + 0];
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		// Sound plays only when m_Set[5] is 1 or 2.
		if(m_Set[5]==1 || m_Set[5]==2){
			// Channels cycle through 0 to 23, so the 25th call reuses the first channel. The
			// guards keep the index inside m_chan.
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			// Stopping first cuts off the oldest sound on this channel rather than layering over
			// it.
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
}
