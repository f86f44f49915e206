package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode;
	c_JMPlayer m_MusicPlayer;
	int m_GameType;
	
	public c_MyApp()
	{
		m_GameMode = 0;
		m_MusicPlayer = (new c_JMPlayer()).m_JMPlayer_new();
		m_GameType = 0;
		m_n = 0; //gets used all over the show
		m_Badge = new boolean[256];
		m_High = new int[50];
		m_c = 0;
		m_w = 0;
		m_b = 0;
		m_fpsra = 0;
		m_r = 0;
		m_Orientation = 0;
		m_fpsua = 0;
		m_mx = 0;
		m_my = 0;
		m_mwy = 0;
		m_md = 0;
		m_mdAll = 0;
		m_mdis = 0;
		m_kdis = 0;
		m_CreditsOn = 0;
		m_BadgesScr = 0.0f;
		m_BadgesAimScr = 0.0f;
		m_t = 0;
		m_m = 0;
		m_y = 0;
		m_x = 0;
		m_d = 0;
		m_Score = 0;
		m_f = 0;
		m_e = 0;
		m_p = 0;
		m_Player = new int[2048];
		m_q = 0;
		m_GameTime = 0;
		m_Ending = 0;
		m_CreditsIn = 0;
		m_credx = 0;
		m_credy = 0;
		m_z = 0;
		m_credscrA = 0.0f;
		m_credscrB = 0;
	}
	public final int p_Game_Fight_Winner(){
		// Steps two degrees per call, wrapping at 360. Each clear colour channel is 90 plus or
		// minus 90, so it stays within 0 to 180.
		m_GameTime = (m_GameTime + 2) % 360;
		p_Clear((int)((float)Math.sin(m_GameTime*bb_std_lang.D2R)*90 + 90),(int)((float)Math.cos(m_GameTime*bb_std_lang.D2R)*90 + 90),(int)(90  - (float)Math.cos(m_GameTime*bb_std_lang.D2R)*90));
			p_ResetDraw();
			p_SetRot(20 + (float)Math.sin(m_GameTime*bb_std_lang.D2R)*4);
			p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f - 64,1);
			p_SetSize(4,-3717/*Null*/);
			p_SetRot(-20  + (float)Math.cos(m_GameTime*bb_std_lang.D2R)*3);
			p_DrawImg(m_Player[12],bb_.g_jscrw/2.0f  - 96,bb_.g_jscrh/2.0f + 32,0);
			p_SetRot(0);
			p_SetSize(4,-3717/*Null*/);
			p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh - 64,"WINNER!",1,1);
		m_Player[10] -= 1;
		// Input is taken only once the m_Player[10] countdown is below 10. m_mdis and m_kdis are
		// the flags p_CreditBox checks before it accepts a press.
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(99,1)!=0) && m_Player[10] < 10){
			m_GameMode = 1;
			m_mdis=1;
			m_kdis=1;
		}
		return 0;
	}
	public final String p_MyNth(){
		String t_fout = "";
		m_n=0;
		m_m = 0;
		for(m_m = 0;m_m <= 9;m_m = m_m + 1){
			// Sets m_n as a side effect: 1 to 10 for the first of this game type's ten m_High
			// slots that m_Score reaches, else 0. p_GameOver reads m_n straight after the call.
			// m_GameType must be 1 to 5 to stay inside the 50 entries, e.g. type 2 reads slots 10
			// to 19.
			if(m_Score >= m_High[(m_GameType-1)*10 + m_m] && m_n==0){
				m_n=m_m + 1;
			}
		}
		// With m_n left at 0 the result is "".
		if(m_n==1){
			t_fout="1st!";
		}else{
		if(m_n==2){
			t_fout="2nd";
		}else{
		if(m_n==3){
			t_fout="3rd";
		}else{
		if(m_n==4){
			t_fout="4th";
		}else{
		if(m_n==5){
			t_fout="5th";
		}else{
		if(m_n==6){
			t_fout="6th";
		}else{
		if(m_n==7){
			t_fout="7th";
		}else{
		if(m_n==8){
			t_fout="8th";
		}else{
		if(m_n==9){
			t_fout="9th";
		}else{
		if(m_n==10){
			t_fout="10th";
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
		return t_fout;
	}
	public final int p_GameOver(){
		float t_floaty=0;
		if(m_Ending>0){
			// Darkening reaches its 0.7 cap at m_Ending 28.
			t_floaty=m_Ending/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0,0,0,t_floaty);
			p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
			// The bars grow 12 px per step up to 45% of the screen height, e.g. 45% of 800 caps
			// m_y at 360.
			m_y = m_Ending*12;
			if(m_y>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255,255,0,0.5f);
			p_Rect(-1,bb_.g_jscrh*0.45f-8,m_y*2,16);
			p_SetCol(255,128,0,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8,m_y*2 + 1,16);
			p_ResetDraw();
			p_SetSize(4,-3717/*Null*/);
			p_SetCol(255,180,180,1);
			p_Text(0.35f*bb_.g_jscrw,m_y,"GAME",1,1);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1,1);
			p_MyNth();
			// m_n here still holds the rank set by the p_MyNth call just above.
			if(m_n > 0){
				p_SetSize(1,-3717/*Null*/);
				p_SetCol(0,125,255,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-m_y/1.5f-16,bb_.g_jscrw*0.3f,32);
				p_SetSize(2,-3717/*Null*/);
				p_SetCol(100,255,100,1);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-m_y/1.5f,"New Highscore\\n           " + p_MyNth(),0.5f,2);
			}
		}
		// While in mode 10, m_Ending climbs one per call. At 90 the mode becomes 2 and m_Ending
		// drops to 75, so the overlay stays up and then fades two per call.
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		// This also runs in the same call that switched to mode 2, so m_Ending is already 73 on
		// return.
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	
	int m_fpsra;
	int m_r;
	int m_Orientation;
	int m_fpsua;
	int m_mx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdis;
	int m_kdis;
	int m_CreditsOn;
	boolean[] m_Badge;
	float m_BadgesScr;
	float m_BadgesAimScr;
	int m_t;
	int m_m;
	int m_n;
	int m_y;
	int m_x;
	int m_d;
	int m_Score;
	int m_f;
	int m_e;
	int m_p;
	int[] m_Player;
	int m_q;
	int m_GameTime;
	int m_Ending;
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_z;
	float m_credscrA;
	int m_credscrB;
	int m_w;
	int m_c;
	int m_b;
	int[] m_High;
	public final int p_CreditBox(){
		p_ResetDraw();
		float t_cx=0;
		float t_cy=0;
		float t_gw=0;
		float t_gh=0;
		float t_gz=0;
		float t_dx=0;
		float t_dy=0;
		float t_fp=0;
		m_credx=9;
		m_credy=9;
		// Cells are square, sized by the larger of width/12 and height/12, so the longer side gets
		// 12 cells.
		t_gw=bb_.g_jscrw/12.0f;
		t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		t_cx=bb_.g_jscrw/2.0f-m_credx*t_gw*0.5f;
		t_cy=bb_.g_jscrh/2.0f-m_credy*t_gh*0.5f;
		// m_p is 30 while m_CreditsIn is 0 and falls to 0 at 30. The grid, logo and corner dials
		// are pushed outward by it.
		m_p=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		for(m_x=0;m_x<=m_credx;m_x=m_x+1){
			for(m_y=0;m_y<=m_credy;m_y=m_y+1){
				m_q=m_x-m_credx/2;
				// A centre offset of 0 becomes -1, so cells split evenly, e.g. with 12 columns,
				// column 6 gets -1 and column 7 gets 1. The spread is m_p*q*|q|.
				if(m_q<1){
					m_q-=1;
				}
				t_dx=(float)(m_x)*t_gw+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cx;
				t_dx-=t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				t_dy=(float)(m_y)*t_gh+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255,255,255,-3717/*Null*/);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0,0,0,-3717/*Null*/);
				}
				p_Rect(t_dx,t_dy,1+t_gz,1+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128,128,128,-3717/*Null*/);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect(m_q+t_dx,m_w+t_dy,t_gz-m_e,t_gz-m_r);
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255,0,0,-3717/*Null*/);
					// This ramps 0 to 255 over about the first half of the border and then holds.
					// Channels are clamped to 0 to 255.
					m_b=(int)(512.0f/(m_credx-2)*(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(m_credx-2)*(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(m_credy-2)*(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(m_credy-2)*(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(m_credx-2)*(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0,-3717/*Null*/);
					}
					if(m_x==0){
						p_SetCol(0,(float)(m_e),(float)(m_c),-3717/*Null*/);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0,(float)(m_c),-3717/*Null*/);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717/*Null*/);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					// Corner cells get no inner rectangle.
					m_c=1;
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect(m_q+t_dx,m_w+t_dy,t_gz-m_e,t_gz-m_r);
					}
				}
			}
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetSize(1,-3717/*Null*/);
		p_SetCol(255,255,255,-3717/*Null*/);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-m_p*24,0);
		p_SetCol(255,255,255,-3717/*Null*/);
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		// Each 16 px scrolled moves the list on by one line and rewinds the offset.
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		// This loop reuses m_n and overwrites the rank from p_MyNth.
		for(m_n=-3;m_n<=4;m_n=m_n+1){
			// Lines stay fully opaque within 12 px of the centre and fade out by 52 px.
			t_fp=bb_math.g_Abs2((m_n*16+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0){
				t_fp=0;
			}
			if(t_fp>1){
				t_fp=1;
			}
			p_Alpha(1-t_fp);
			// Java's % keeps the sign of the left side, so a negative result is wrapped back into
			// range.
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			p_Text(bb_.g_jscrw/2.0f+24,bb_.g_jscrh/2.0f-m_p*24+m_n*16+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f);
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetCol(255,255,255,-3717/*Null*/);
		p_SetSize(0.4f,-3717/*Null*/);
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_cy+(m_credy-1)*t_gh+m_p*4,0);
		p_ResetDraw();
		p_Alpha((float)(m_CreditsIn)/30.0f);
		t_dx=t_cx+1.5f*t_gw-m_p*6;
		t_dy=t_cy+1.5f*t_gh-m_p*3;
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128,128,128,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz-3,t_gz-3);
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Text(t_dx,t_dy-16,String.valueOf((int)(float)Math.floor((float)bb_graphics.g_DeviceWidth())),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor((float)bb_graphics.g_DeviceHeight())),0.8f,0.8f);
		p_Text(t_dx,t_dy+16,String.valueOf((int)(float)Math.floor((float)m_fpsua)),0.8f,0.8f);
		t_dx=t_cx+(m_credx-1.5f)*t_gw+m_p*6;
		t_dy=t_cy+1.5f*t_gh-m_p*3;
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128,128,128,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz-3,t_gz-3);
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Text(t_dx,t_dy-16,String.valueOf((int)(float)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_dx,t_dy+16,String.valueOf((int)(float)Math.floor((float)m_fpsra)),0.8f,0.8f);
		t_dx=t_cx+1.5f*t_gw-m_p*6;
		t_dy=t_cy+(m_credy-1.5f)*t_gh+m_p*3;
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128,128,128,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz-3,t_gz-3);
		p_SetCol(255,255,255,-3717/*Null*/);
		p_SetSize(1,-3717/*Null*/);
		p_DrawImg(95,t_dx,t_dy,12);
		t_dx=t_cx+(m_credx-1.5f)*t_gw+m_p*6;
		t_dy=t_cy+(m_credy-1.5f)*t_gh+m_p*3;
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128,128,128,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz-3,t_gz-3);
		p_SetCol(255,255,255,-3717/*Null*/);
		p_SetSize(0.3f,-3717/*Null*/);
		p_DrawImg(93,t_dx,t_dy,0);
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1,1,0);
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1,1,0);
		}
		return 0;
	}
	public final String p_BadgeID(int t_fn){
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "";
		}
	}
	public final String p_BadgeName(int t_fn){
		// Badge text is "name|detail". The name is the part before the bar.
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		// The detail is the part after the bar.
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255,125,0,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1,bb_.g_jscrw*0.8f,bb_.g_jscrh+2);
		p_SetCol(100,0,0,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1,bb_.g_jscrw*0.76f,bb_.g_jscrh+2);
		p_SetCol(255,255,255,1);
		m_y=(int)(m_BadgesScr);
		m_q=-1;
		if(p_PlayKeyAll(8,1)!=0){
			m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			m_BadgesAimScr+=16.0f;
		}
		// The target can never scroll above the top of the list.
		if(m_BadgesAimScr>0){
			m_BadgesAimScr=0;
		}
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr-=m_d*1.5f;
		}
		// Each call closes one sixth of the gap to the target, and snaps to it within 6 px.
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		for(m_b=0;m_b<=-1;m_b=m_b+1){
			if(m_y>-72 && m_y<bb_.g_jscrh+72){
				p_SetSize(2,-3717/*Null*/);
				p_Alpha(0.5f);
				if(m_Badge[m_b]){
					p_Alpha(1);
				}
				p_Text(0.18f*bb_.g_jscrw,m_y+16,p_BadgeName(m_b),0,0);
				if(m_Badge[m_b]){
					p_SetSize(1,-3717/*Null*/);
					if(p_Button(80,bb_.g_jscrw*0.8f,m_y+32,m_b)!=0){
						m_q=m_b;
					}
				}
			}
			m_y+=72;
		}
		if(m_q>-1){
			p_SetCol(0,40,80,0.7f);
			p_Rect(-1,bb_.g_jscrh*0.5f-120,bb_.g_jscrw+2,320);
			p_SetCol(255,255,255,1);
			p_SetSize(3,-3717/*Null*/);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,m_q);
			p_SetSize(1.5f,-3717/*Null*/);
			p_Text(0.15f*bb_.g_jscrw,120+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0,0);
		}
		return 0;
	}
}
