package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int m_Set[]=new int[25];
	int m_High[]=new int[50];
	int m_g=0;
	int m_sprtup=0;
	float m_sprt[]=new float[37500];
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int m_mdis=0;
	int m_kdis=0;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_y=0;
	int m_x=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	int m_gw=0;
	int m_gh=0;
	float m_grid[]=new float[120000];
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	int m_mat[]=new int[10];
	int m_widemat[]=new int[512];
	public final int p_LoadMenu(){
		//Load up menu
		m_g=(m_GameType-1)*10;
		//Checks for our high!
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			// Strictly greater, so a tie goes below the existing equal score; with highs 90,80,70
			// a score of 80 lands at slot 2.
			if(m_Score>m_High[m_g+m_n]){
				if(m_u==-1){
					m_u=m_n;
				}
			}
			m_n=m_n+1;
		}
		if(m_u>-1){
			m_n=9;
			// Shifts from the bottom up so each entry is copied before it is overwritten; the old
			// tenth score drops off.
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n=m_n-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		// Slot m_g always holds the best score after the insert above.
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		//Second half
		m_g=m_g+10;
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n=m_n-1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text(m_x,m_y,"It looks like you're",1.0f,1.0f);
		m_y=m_y+32;
		p_Text(m_x,m_y,"trying to QUIT!",1.0f,1.0f);
		m_y=m_y+36;
		p_SetSize(2.0f,-3717.0f);
		p_Text(m_x,m_y,"Are you absolutely sure",1.0f,1.0f);
		m_y=m_y+20;
		p_Text(m_x,m_y,"you want to quit the game?",1.0f,1.0f);
		m_y=m_y+28;
		p_Text(m_x,m_y,"Isn't this fun?",1.0f,1.0f);
		m_y=m_y+20;
		m_y=m_y+18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1.0f,1.0f);
		m_y=m_y+20;
		m_y=m_y+18;
		p_Text(m_x,m_y,"Press (A) to Quit",1.0f,1.0f);
		m_y=m_y+20;
		p_Text(m_x,m_y,"or (O) to return to the fun!",1.0f,1.0f);
		m_y=m_y+20;
		// Input is read only while both disable flags are clear; setting them keeps the same press
		// from being read again.
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if((p_PlayKeyAll(11,1)!=0) || (p_PlayKeyAll(12,1)!=0) || (p_PlayKeyAll(99,1)!=0)){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each entry takes 15 floats; once the buffer is near full, further draws are dropped
		// without notice.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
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
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final int p_WaitStart(int t_fn){
		//Wait for user to click n`!
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// m_u is the smaller screen side, so the spinner and sun fit either orientation.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		//Increase rotationz
		m_wr=m_wr+16;
		if(t_fn==1){
			m_n=0;
			// Eleven dots 16 degrees apart with alpha rising 0 to 1 form a fading trail; the
			// second ring is 180 degrees opposite.
			while(m_n<=10){
				p_SetCol(250.0f,250.0f,250.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+180+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+180+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,8.0f,8.0f);
				m_n=m_n+1;
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(50.0f,50.0f,50.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,8.0f,8.0f);
				m_n=m_n+1;
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f);
		}
		if(t_fn==0){
			// Only a press inside the central half of the screen starts the game.
			if(m_mdAll2>0 && m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// 72 pixels of drag is full deflection; the dead zone below is 7.2 pixels.
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				//Not virtual, NEED to folow
				if(m_mx<m_mcx-64){
					m_mcx=m_mcx-4;
				}
				if(m_mx>m_mcx+64){
					m_mcx=m_mcx+4;
				}
				if(m_my<m_mcy-64){
					m_mcy=m_mcy-4;
				}
				if(m_my>m_mcy+64){
					m_mcy=m_mcy+4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			//Use the joypad stick when it is pushed
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Keys are read after the stick, so they override it. Holding a key ramps 0.15 a frame, so
		// 7 frames reach -1.05, clamped to -1; release decays 0.2 a frame.
		if(p_PlayKey(0,0,0)!=0){
			m_ControlY2=m_ControlY2-0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			//Control Y2  keeps going!
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2=m_ControlY2+0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			//Control Y2  keeps going!
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2=m_ControlX2-0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			//Control X2  keeps going!
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2=m_ControlX2+0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			//Control X2  keeps going!
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if(((bb_math.g_Abs2(m_ControlX)>0.05f) || (bb_math.g_Abs2(m_ControlY)>0.05f)) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	public final int p_Rand(float t_fa,float t_fb){
		//Int randoms
		return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,1.0f*0.99f+t_fb)));
	}
	public final int p_GiveItem(){
		//Give an item
		int t_fout=(int)(bb_random.g_Rnd2(1.0f,1.0f*4.99f));
		//Mega luck EVERY 5TH ONE!!
		if(m_Set[4]>0){
			// A random 1-in-5 chance, not literally every fifth.
			if(bb_random.g_Rnd2(0.0f,5.0f)<1.0f){
				int t_gb=(int)(bb_random.g_Rnd2(5.0f,1.0f*9.99f));
				t_fout=t_gb;
			}
		}
		//No extra lifes!
		if(m_Set[6]==1 && t_fout==4){
			t_fout=0;
		}
		return t_fout;
	}
	public final int p_BlowUp(int t_bx,int t_by){
		// Rolled on every call, even when the cell holds no item to receive it.
		int t_fitem=p_GiveItem();
		//0=None
		if(m_grid[(t_by*100+t_bx)*10]==0.0f){
			m_grid[(t_by*100+t_bx)*10]=102.0f;
			m_grid[(t_by*100+t_bx)*10+5]=79.0f;
			m_grid[(t_by*100+t_bx)*10+9]=0.0f;
			//Image number, Up              SIZE STARTS
			m_grid[(t_by*100+t_bx)*10+3]=(float)(p_Rand(0.0f,7.0f));
			m_grid[(t_by*100+t_bx)*10+4]=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(m_grid[(t_by*100+t_bx)*10]==100.0f){
			if(m_grid[(t_by*100+t_bx)*10+5]>2.0f){
				m_grid[(t_by*100+t_bx)*10+5]=2.0f;
			}
		}
		// These checks run in order, and 103 matches none later, so one call lowers a cell by one
		// step only: 6 leaves 5, 5 leaves 4.
		if(m_grid[(t_by*100+t_bx)*10]==6.0f){
			m_grid[(t_by*100+t_bx)*10]=103.0f;
			m_grid[(t_by*100+t_bx)*10+5]=79.0f;
			m_grid[(t_by*100+t_bx)*10+9]=5.0f;
			//Image number, Up              SIZE STARTS
			m_grid[(t_by*100+t_bx)*10+3]=(float)(p_Rand(0.0f,7.0f));
			m_grid[(t_by*100+t_bx)*10+4]=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(m_grid[(t_by*100+t_bx)*10]==5.0f){
			m_grid[(t_by*100+t_bx)*10]=103.0f;
			m_grid[(t_by*100+t_bx)*10+5]=79.0f;
			m_grid[(t_by*100+t_bx)*10+9]=4.0f;
			//Image number, Up              SIZE STARTS
			m_grid[(t_by*100+t_bx)*10+3]=(float)(p_Rand(0.0f,7.0f));
			m_grid[(t_by*100+t_bx)*10+4]=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(m_grid[(t_by*100+t_bx)*10]==4.0f){
			m_grid[(t_by*100+t_bx)*10]=103.0f;
			m_grid[(t_by*100+t_bx)*10+5]=79.0f;
			// Items are stored as 200 plus the item number; 0 means none, so a roll of 0 leaves
			// nothing behind.
			m_grid[(t_by*100+t_bx)*10+9]=(float)(t_fitem+200);
			if(t_fitem==0){
				m_grid[(t_by*100+t_bx)*10+9]=0.0f;
			}
			//Image number, Up              SIZE STARTS
			m_grid[(t_by*100+t_bx)*10+3]=(float)(p_Rand(0.0f,7.0f));
			m_grid[(t_by*100+t_bx)*10+4]=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(m_grid[(t_by*100+t_bx)*10]==2.0f){
			m_grid[(t_by*100+t_bx)*10]=103.0f;
			m_grid[(t_by*100+t_bx)*10+5]=79.0f;
			m_grid[(t_by*100+t_bx)*10+9]=(float)(t_fitem+200);
			if(t_fitem==0){
				m_grid[(t_by*100+t_bx)*10+9]=0.0f;
			}
			//Image number, Up              SIZE STARTS
			m_grid[(t_by*100+t_bx)*10+3]=(float)(p_Rand(0.0f,7.0f));
			m_grid[(t_by*100+t_bx)*10+4]=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(m_grid[(t_by*100+t_bx)*10]>200.0f && m_grid[(t_by*100+t_bx)*10]<300.0f){
			m_grid[(t_by*100+t_bx)*10]=103.0f;
			m_grid[(t_by*100+t_bx)*10+5]=79.0f;
			m_grid[(t_by*100+t_bx)*10+9]=0.0f;
			//Image number, Up              SIZE STARTS
			m_grid[(t_by*100+t_bx)*10+3]=(float)(p_Rand(0.0f,7.0f));
			m_grid[(t_by*100+t_bx)*10+4]=bb_random.g_Rnd2(0.0f,360.0f);
		}
		return 0;
	}
	public final int p_FreeParticle(){
		//Returns the array offset of a free particle, or -1 if none is free
		int t_fc=-1;
		int t_fn=0;
		while(t_fn<=m_MostParticles){
			// Type 0 marks a free slot; the scan continues, so the highest free slot wins. 251
			// slots of 10 floats fit in m_Part.
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
			t_fn=t_fn+1;
		}
		return t_fc;
	}
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 asks for a random direction or power.
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		// With no free slot the particle is silently dropped.
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Direction 0 points up because screen y grows downward.
			m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
		}
		return 0;
	}
	public final int p_Bang(int t_fx,int t_fy){
		return 0;
	}
	public final int p_GetMatrix(int t_fx,int t_fy){
		//8 Tiles around idenfier as solids
		int t_fn=0;
		while(t_fn<=9){
			m_mat[t_fn]=1;
			t_fn=t_fn+1;
		}
		//GIVE A 7x7 for the above cally
		t_fn=0;
		while(t_fn<=100){
			m_widemat[t_fn]=1;
			t_fn=t_fn+1;
		}
		t_fn=0;
		//Coordinates wrap around the grid edges
		int t_ey=-1;
		while(t_ey<=1){
			int t_ex=-1;
			while(t_ex<=1){
				// The grid spans 0..m_gw inclusive; Java's % keeps the sign, so -1 gives -1 and is
				// moved to m_gw below.
				int t_tx=(t_fx+t_ex)%(m_gw+1);
				int t_ty=(t_fy+t_ey)%(m_gh+1);
				//to handle negatives
				if(t_tx<0){
					t_tx=t_tx+(m_gw+1);
				}
				if(t_ty<0){
					t_ty=t_ty+(m_gh+1);
				}
				t_fn=t_fn+1;
				// t_fn is bumped before the store, so m_mat fills 1..9 row by row (1 top-left, 5
				// the cell itself, 9 bottom-right) and m_mat[0] stays 1.
				m_mat[t_fn]=(int)(m_grid[(t_ty*100+t_tx)*10]);
				t_ex=t_ex+1;
			}
			t_ey=t_ey+1;
		}
		//Now the wider area
		t_ey=-3;
		while(t_ey<=3){
			int t_ex=-3;
			while(t_ex<=3){
				int t_tx=(t_fx+t_ex)%(m_gw+1);
				int t_ty=(t_fy+t_ey)%(m_gh+1);
				//to handle negatives
				if(t_tx<0){
					t_tx=t_tx+(m_gw+1);
				}
				if(t_ty<0){
					t_ty=t_ty+(m_gh+1);
				}
				// Rows have a stride of 10 but only 7 columns, so indices run up to 66 and the
				// unused columns 7 to 9 keep the solid value set above.
				t_fn=(t_ey+3)*10+(t_ex+3);
				m_widemat[t_fn]=(int)(m_grid[(t_ty*100+t_tx)*10]);
				t_ex=t_ex+1;
			}
			t_ey=t_ey+1;
		}
		return 0;
	}
}
