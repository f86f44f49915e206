package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	public final c_MyApp m_MyApp_new() {
		super.m_App_new();
		return this;
	}
	int m_J_Fullscreen = 0;
	int m_FirstLoad_Jingle = 0;
	int m_GameMode = 0;
	int m_J_WW = 0;
	int m_J_WH = 0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level = .0f;
	float m_J_AY_Level = .0f;
	float m_J_CLS_R = .0f;
	float m_J_CLS_G = .0f;
	float m_J_CLS_B = .0f;
	float m_J_CLS_A = .0f;
	int m_J_Retina = 0;
	float m_J_RetinaD = .0f;
	/**
	 * Appends "-hd" or "-hd2" for retina levels 2 and 4 and always adds ".png". Cell sizes are
	 * multiplied by the same factor, so each hd file must be exactly 2x or 4x the base art.
	 */
	public final int p_LoadImg(int index,String file,int width,int height,int frames,int flags){
		String suffix="";
		if(m_J_Retina==2)suffix="-hd";
		if(m_J_Retina==4)suffix="-hd2";
		file+=suffix;
		file+=".png";
		m_img[index]=null;
		m_img[index]=bb_graphics.g_LoadImage2(file,m_J_Retina*width,m_J_Retina*height,frames,flags);
		// m_imgd holds three ints per slot (cell width, cell height, frames), so index must stay
		// below 100 to fit both arrays.
		m_imgd[index*3]=m_J_Retina*width;
		m_imgd[index*3+1]=m_J_Retina*height;
		m_imgd[index*3+2]=frames;
		return 0;
	}
	public final int p_LoadFont(int index,String file,int fwidth,int fheight){
		String suffix="";
		if(m_J_Retina==2)suffix="-hd";
		if(m_J_Retina==4)suffix="-hd2";
		file+=suffix;
		file+=".png";
		// A font is 128 cells of 16x16, scaled like images. The stored cell size is the given
		// fwidth/fheight, unscaled.
		m_img[index]=bb_graphics.g_LoadImage2(file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[index*3]=fwidth;
		m_imgd[index*3+1]=fheight;
		m_imgd[index*3+2]=128;
		m_J_Font=index;
		return 0;
	}
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font = 0;
	int m_J_Loader = 0;
	public final int p_Reload(){
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// The 1230 check runs second and overrides this one. A 1280-wide device gets level 4 with
		// draw factor 0.25.
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		// Runs before m_J_Loader is set, so the logo and font exist when loading starts.
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_ToSprites = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	public final int p_Save(){
		String save="";
		int sum=0;
		// 25 settings followed by their weighted checksum
		m_n=0;
		while(m_n<=24){
			save=save+String.valueOf(m_Set[m_n])+"|";
			sum+=m_Set[m_n]*m_n;
			m_n+=1;
		}
		save=save+String.valueOf(sum)+"|";
		sum=0;
		// 256 badges packed as 8 words of 32 bits, followed by their sum
		m_w=0;
		while(m_w<=7){
			m_v=0;
			m_b=0;
			while(m_b<=31){
				m_v=((m_Badge[m_w*32+m_b]?1:0)<<m_b)+m_v;
				m_b+=1;
			}
			save=save+String.valueOf(m_v)+"|";
			sum=sum+m_v;
			m_w+=1;
		}
		save=save+String.valueOf(sum)+"|";
		sum=0;
		// Scores are saved as pairs m_High[h] and m_High[h+10], weighted h+4 and h+3, then one
		// checksum. The record totals 56 fields.
		m_g=0;
		while(m_g<=0){
			m_h=0;
			while(m_h<=9){
				save=save+String.valueOf(m_High[m_g*10+m_h])+"|";
				sum=sum+m_High[m_g*10+m_h]*(m_h+4);
				save=save+String.valueOf(m_High[m_g*10+m_h+10])+"|";
				sum=sum+m_High[m_g*10+m_h+10]*(m_g+m_h+3);
				m_h+=1;
			}
			save=save+String.valueOf(sum)+"|";
			sum=0;
			m_g+=1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(save);
		}
		bb_app.g_SaveState(save);
		return 0;
	}
	public final int p_Load(){
		String save=bb_app.g_LoadState();
		int sum=0;
		// Each section is read in save order, with m_c tracking the field index. A non-numeric
		// field makes parseInt throw.
		String[] vals=bb_std_lang.split(save,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(save);
		}
		if(bb_std_lang.length(vals)>24){
			m_n=0;
			do{
				m_Set[m_n]=Integer.parseInt(vals[m_n].trim());
				sum=sum+m_Set[m_n]*m_n;
				m_n+=1;
			}while(!(m_n>24));
			m_c+=25;
			m_v=Integer.parseInt(vals[m_c].trim());
			m_c+=1;
			if(sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A bad checksum restores the same defaults p_OnCreate sets.
			if(sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				do{
					m_Set[m_n]=0;
					m_n=m_n+1;
				}while(!(m_n>24));
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These minimums apply whether or not the settings section was read.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1 ){
			m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=m_Set[14];
		}
		// Off that platform the stored overscan is replaced by 1 and no margin is used.
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0;
		}
		// Requires the checksum at m_c+8 to exist before any badge word is parsed.
		if(bb_std_lang.length(vals)>m_c+8){
			sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(vals[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					m_Badge[m_w*32+m_b]=(((m_v >> m_b) & 1)!=0);
					m_b+=1;
				}
				sum=sum+m_v;
				m_w+=1;
			}
			m_c=m_c+8;
			m_v=Integer.parseInt(vals[m_c].trim());
			m_c=m_c+1;
			if(sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(sum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					m_Badge[m_b]=false;
					m_b+=1;
				}
			}
		}
		m_g=0;
		while(m_g<=0){
			if(bb_std_lang.length(vals)>m_c+20){
				sum=0;
				m_h=0;
				while(m_h<=9){
					m_High[m_g*10+m_h]=Integer.parseInt(vals[m_c+m_h*2].trim());
					sum=sum+m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+10]=Integer.parseInt(vals[m_c+m_h*2+1].trim());
					sum=sum+m_High[m_g*10+m_h+10]*(m_g+m_h+3);
					m_h+=1;
				}
				m_c=m_c+20;
				m_v=Integer.parseInt(vals[m_c].trim());
				m_c=m_c+1;
				if(sum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(sum!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+10]=0;
						m_h+=1;
					}
				}
			}
			m_g+=1;
		}
		return 0;
	}
	int m_n = 0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[50];
	public final int p_iCade(int setting){
		if(setting==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// drain any pending key input
			do{
				m_a=bb_input.g_GetChar();
			}while(m_a!=0);
		}
		if(setting==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			while(m_n<=18){
				m_but[m_n]=0;
				m_n+=1;
			}
		}
		return 0;
	}
	int m_c = 0;
	int m_v = 0;
	int m_w = 0;
	int m_b = 0;
	int m_g = 0;
	int m_h = 0;
	int[] m_chan=new int[33];
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f ;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_graphics.g_DeviceWidth();
		m_J_WH=bb_graphics.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=.0f ;
		m_J_AY_Level=.0f ;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		// Defaults are set before p_Load so a missing or rejected save section leaves them in
		// place.
		m_n=0;
		do{
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n+=1;
		}while(!(m_n>14));
		m_n=0;
		do{
			m_Badge[m_n]=false;
			m_n+=1;
		}while(!(m_n>127));
		m_n=0;
		do{
			m_but[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>18));
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n+=1;
		}
		m_Set[5]=1;
		m_n=0;
		while(m_n<=10){
			m_High[m_n]=0;
			m_n+=1;
		}
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n+=1;
		}
		return 0;
	}
	int m_lmsr = 0;
	int m_fpsr = 0;
	int m_fpsra = 0;
	float m_scaleX = .0f;
	float m_scaleY = .0f;
	int m_r = 0;
	int m_Orientation = 0;
	int m_sprtup = 0;
	float[] m_sprt=new float[37500];
	@Override
	public final int p_OnRender(){
		if(bb_.g_HasMusic==1)m_MusicPlayer.p_JM_Alive_R();
		// Skips the division when no millisecond has passed. The average moves a tenth of the way:
		// 60 then a 30 reading gives (540+30)/10 = 57.
		if((bb_app.g_Millisecs()-m_lmsr)>0)m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		bb_graphics.g_DrawRect(-1,-1,bb_graphics.g_DeviceWidth()+2,bb_graphics.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change sets m_J_Loader again.
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		// The overscan margin is removed from both sides before scaling to the raw screen size.
		m_scaleX=(bb_graphics.g_DeviceWidth()-(bb_.g_overscan*2.0f))/bb_.g_rawscrw;
		m_scaleY=(bb_graphics.g_DeviceHeight()-(bb_.g_overscan*2.0f))/bb_.g_rawscrh;
		float rscaleX=bb_graphics.g_DeviceWidth()/bb_.g_rawscrw;
		float rscaleY=bb_graphics.g_DeviceHeight()/bb_.g_rawscrh;
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// These later tests override the first one, so the larger scale is used for both axes. The
		// first test decides only on ties. For example, 1.5 and 1.2 become 1.5 and 1.5.
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		// keep the aspect ratio by using the smaller of the two scales
		if(m_r==2){
			m_scaleX=m_scaleY;
			rscaleX=rscaleY;
			bb_.g_jscrw=bb_graphics.g_DeviceWidth()/rscaleX;
			bb_.g_jscrh=bb_graphics.g_DeviceHeight()/rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=bb_graphics.g_DeviceWidth()/rscaleX;
			bb_.g_jscrh=bb_graphics.g_DeviceHeight()/rscaleX;
		}
		m_Orientation = 1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation = 0;
		}
		// The vertical margin is the overscan scaled by height/width. For 64 at 1920x1080, it is
		// 36.
		float overlayOffset = (bb_.g_overscan * ((float)bb_graphics.g_DeviceHeight() / (float)bb_graphics.g_DeviceWidth()));
		// each sprite takes 15 floats; negative ids -3717/-3716/-3715 are rect/ellipse/line
		if(m_sprtup>0){
			m_n=0;
			while(m_n<=m_sprtup-15){
				// Fields are 0 id, 1-2 position, 4-5 size or scale, 6 frame, 7 alpha, 10-12
				// colour.
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				if(m_sprt[m_n]==-3717) {
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overlayOffset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(m_sprt[m_n]==-3716){
					bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overlayOffset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(m_sprt[m_n]==-3715){
					bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overlayOffset,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+overlayOffset);
				}else if(m_sprt[m_n]>-1 && m_img[(int)m_sprt[m_n]]!=null){
					// Scales are multiplied by m_J_RetinaD to undo the larger hd textures.
					bb_graphics.g_DrawImage2(m_img[(int)m_sprt[m_n]],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overlayOffset,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[m_n+6]);
				}
				m_n=m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255,255,255);

		return 0;
	}
	int m_a = 0;
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis = 0;
	int m_mdel = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_bgr = .0f;
	float m_bgg = .0f;
	float m_bgb = .0f;
	float m_J_ClipA = .0f;
	float m_J_ClipB = .0f;
	float m_J_ClipC = .0f;
	float m_J_ClipD = .0f;
	float m_J_Scale_X = .0f;
	float m_J_Scale_Y = .0f;
	float m_J_Rot = .0f;
	float m_J_R = .0f;
	float m_J_G = .0f;
	float m_J_B = .0f;
	float m_J_A = .0f;
	int m_J_Blend = 0;
	float m_bgrA = .0f;
	float m_bggA = .0f;
	float m_bgbA = .0f;
	int m_Starter = 0;
	float m_BarWide = .0f;
	int m_o = 0;
	int m_LChan = 0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_BadgesScr = .0f;
	float m_BadgesAimScr = .0f;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_MenuSelect = 0;
	float m_CogSpin = .0f;
	float m_MenuPush = .0f;
	float m_MenuScrollAim = .0f;
	float m_MenuAccel = .0f;
	float m_MenuScroll = .0f;
	int m_MenuOrientation = 0;
	int m_y = 0;
	int m_x = 0;
	int m_j = 0;
	int m_k = 0;
	int m_d = 0;
	int m_MenuFocus = 0;
	int m_OptionsSelect = 0;
	int m_u = 0;
	int m_Score = 0;
	int m_wr = 0;
	int m_Theme = 2;
	int m_World = 0;
	float m_scrx = .0f;
	float m_aimx = .0f;
	float m_scry = .0f;
	float m_aimy = .0f;
	float m_ControlX = .0f;
	float m_ControlY = .0f;
	int m_mcx = 0;
	int m_mcy = 0;
	float m_ControlY2 = .0f;
	float m_ControlX2 = .0f;
	int m_gw = 0;
	int m_gh = 0;
	float[] m_grid=new float[120000];
	int m_EndofGame = 0;
	float[] m_plr=new float[2048];
	int m_f = 0;
	int m_e = 0;
	int m_MostParticles = 250;
	float[] m_Part=new float[5100];
	int m_p = 0;
	int m_i = 0;
	int[] m_Player=new int[2048];
	int[] m_mat=new int[10];
	int[] m_widemat=new int[512];
	int m_bu = 0;
	int m_bd = 0;
	int m_bl = 0;
	int m_br = 0;
	int m_ba = 0;
	int m_bb = 0;
	int m_q = 0;
	int[] m_look=new int[50];
	int m_Started = 0;
	int m_GameTime = 0;
	int m_Dead = 0;
	int m_PausedMenu = 0;
	int m_Ending = 0;
	int m_MostStars = 100;
	float[] m_Star=new float[5100];
	int m_Refactor = 0;
	int m_StartTick = 0;
	int m_CreditsIn = 0;
	int m_credx = 0;
	int m_credy = 0;
	int m_z = 0;
	float m_credscrA = .0f;
	int m_credscrB = 0;
	int m_OptionsIn = 0;
	int m_Okdis = 0;
	int m_Omdis = 0;
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = .0f;
	float m_J_AX = .0f;
	float m_J_AY = .0f;
	float m_J_AXU = .0f;
	float m_J_AYU = .0f;
}
