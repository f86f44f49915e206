/*
 * Runs a grid-based bomb-arena game for up to 32 fighters, with a title menu, a match setup
 * screen, a between-round shop, a round summary and a winner screen. Each update, p_OnUpdate reads
 * keys, joysticks, touches and on-screen buttons, then calls the screen method chosen by
 * m_GameMode. Screen methods queue drawing through p_DrawImg, p_Rect, p_Oval and p_Text into
 * m_sprt, and p_OnRender replays that queue scaled to the device. Settings, badges and scores live
 * in m_Set, m_Badge and m_High, and p_Save and p_Load store them with checksums. Match state is
 * shared through m_Player (per-slot records), m_plr (fighters) and m_grid (tiles), and many
 * methods reuse the same scratch fields such as m_n, m_x, m_a and m_p, so a call can overwrite
 * values its caller still holds.
 */
package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

	/**
	 * Chains to the base app's setup and returns this, so creating and setting up can be written
	 * as one expression, in the same pattern as c_JMPlayer().m_JMPlayer_new() below.
	 */
	public final c_MyApp m_MyApp_new() {
		super.m_App_new();
		return this;
	}
	int m_J_Fullscreen = 0;
	int m_FirstLoad_Jingle = 0;
	/**
	 * Screen selector read by p_OnUpdate: 1 menu, 2 record the score and return to the menu, 4
	 * quit prompt, 5 click to start, 10 fight round, 11 build the arena, 12 shop, 13 round
	 * summary, 14 match setup, 15 reset the slot records and go to setup, 16 winner. Values below
	 * 10 are the menu side and values above 9 are in a match, which p_OnSuspend, p_OnResume and
	 * p_GameOver test.
	 */
	int m_GameMode = 0;
	/**
	 * Last seen device size. p_OnRender compares it with the current size, and a change restarts
	 * the staged asset loader so images are reloaded at the matching resolution tier.
	 */
	int m_J_WW = 0;
	int m_J_WH = 0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	/**
	 * Accelerometer reading taken as level when the calibrate button in p_OnUpdate is tapped; tilt
	 * is then measured relative to it.
	 */
	float m_J_AX_Level = .0f;
	float m_J_AY_Level = .0f;
	/**
	 * Clear colour and alpha that p_OnRender paints over the whole screen before replaying the
	 * queue. p_CLS2D sets them and p_Reload resets them to opaque black.
	 */
	float m_J_CLS_R = .0f;
	float m_J_CLS_G = .0f;
	float m_J_CLS_B = .0f;
	float m_J_CLS_A = .0f;
	/**
	 * Asset resolution tier, 1, 2 or 4, picked from the device size; m_J_RetinaD is its reciprocal
	 * and shrinks high-resolution art back to logical size when drawn.
	 */
	int m_J_Retina = 0;
	float m_J_RetinaD = .0f;
	/**
	 * Loads a sprite sheet into slot index, choosing the "-hd" or "-hd2" file for tiers 2 and 4
	 * and asking for frames width and height times the tier. It records the loaded pixel frame
	 * size and frame count in m_imgd at index*3, which p_Button multiplies by m_J_RetinaD to get
	 * the logical size. Example: index 97, "common/icons", 32 by 32, tier 2 loads
	 * common/icons-hd.png with 64-pixel frames and stores 64, 64 and 16. The index must stay below
	 * 100 to fit both arrays.
	 */
	public final int p_LoadImg(int index,String file,int width,int height,int frames,int flags){
		String suffix="";
		if(m_J_Retina==2)suffix="-hd";
		if(m_J_Retina==4)suffix="-hd2";
		file+=suffix;
		file+=".png";
		m_img[index]=null;
		m_img[index]=bb_graphics.g_LoadImage2(file,m_J_Retina*width,m_J_Retina*height,frames,flags);
		m_imgd[index*3]=m_J_Retina*width;
		m_imgd[index*3+1]=m_J_Retina*height;
		m_imgd[index*3+2]=frames;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph sheet of 16-unit cells into slot index and makes it the font p_Text
	 * uses. Unlike p_LoadImg, m_imgd here holds fwidth and fheight unscaled, because p_Text uses
	 * them as the logical advance between glyphs and lines, not as the frame size.
	 */
	public final int p_LoadFont(int index,String file,int fwidth,int fheight){
		String suffix="";
		if(m_J_Retina==2)suffix="-hd";
		if(m_J_Retina==4)suffix="-hd2";
		file+=suffix;
		file+=".png";
		m_img[index]=bb_graphics.g_LoadImage2(file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[index*3]=fwidth;
		m_imgd[index*3+1]=fheight;
		m_imgd[index*3+2]=128;
		m_J_Font=index;
		return 0;
	}
	/**
	 * Image slots filled by p_LoadImg and p_LoadFont. From p_Loader: 1 world001 tiles, 2 items, 3
	 * explode, 11 to 30 chr001 to chr020, 80 BadgesA, 90 font, 91 Testcard_Circle, 93 AGAWLogo, 94
	 * dpad, 95 Buttons, 96 parts, 97 icons, 98 logo, 99 menu.
	 */
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per image slot: frame width, frame height, frame count, at slot*3.
	 */
	int[] m_imgd=new int[300];
	int m_J_Font = 0;
	/**
	 * Loader stage. 0 means loading is done and screens run; 1 and above make p_OnUpdate call
	 * p_Loader instead of the current screen.
	 */
	int m_J_Loader = 0;
	/**
	 * Restarts asset loading for the current device size: resets the clear colour, picks the
	 * resolution tier, loads the logo and font at once, and sets the loader to stage 1 so p_Loader
	 * loads the rest one item per update.
	 */
	public final int p_Reload(){
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// The second test overrides the first, so for example a 1280 by 720 device ends at tier 4
		// with draw factor 0.25, and a 800 by 480 device at tier 2.
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		// The logo is loaded here so the loading spinner in p_WaitStart(1), which draws image 93,
		// has it during the staged loads.
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Selects which block of ten m_High slots the menu shows and p_LoadMenu records into; the
	 * block starts at (m_GameType-1)*10.
	 */
	int m_GameType = 0;
	/**
	 * Menu slide offset; it starts at -32 and p_Menu raises it to 0, which moves the logo and the
	 * side bar into place.
	 */
	int m_MenuIn = 0;
	int m_ToSprites = 0;
	/**
	 * m_Paused is 1 while the pause panel is up; m_PausedMove is +1 while the panel slides in and
	 * -1 while it slides out; m_PausedIn is the panel's vertical position.
	 */
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	/**
	 * Writes every persisted value as one "|"-separated string of 56 numbers: 25 settings and
	 * their checksum, 8 badge words and their sum, then 10 pairs of top and recent scores and
	 * their weighted sum. p_Load reads the fields back in exactly this order, so both methods must
	 * change together.
	 */
	public final int p_Save(){
		String save="";
		int sum=0;
		// 25 settings followed by their weighted checksum
		m_n=0;
		while(m_n<=24){
			save=save+String.valueOf(m_Set[m_n])+"|";
			// Each setting is weighted by its index, so for example settings that are all 0 except
			// m_Set[5]=1 give a checksum of 5.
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
				// Bit b of word w holds badge w*32+b; for example badges 0 and 3 set and the rest
				// clear give word 0 the value 9.
				m_v=((m_Badge[m_w*32+m_b]?1:0)<<m_b)+m_v;
				m_b+=1;
			}
			save=save+String.valueOf(m_v)+"|";
			sum=sum+m_v;
			m_w+=1;
		}
		save=save+String.valueOf(sum)+"|";
		sum=0;
		m_g=0;
		// This loop runs once, for g=0. It writes each top score m_High[h] next to the recent
		// score m_High[h+10], weighting them by h+4 and h+3 in the checksum, so only slots 0 to 19
		// are saved.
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
		// The whole string is handed to g_SaveState in one call, replacing the previous state.
		bb_app.g_SaveState(save);
		return 0;
	}
	/**
	 * Parses the saved state back into m_Set, m_Badge and m_High, keeping m_c as the index of the
	 * next field to read. Each section is read only when the string is long enough for it, and a
	 * section whose checksum does not match is reset. A field that is not a number makes
	 * Integer.parseInt throw, which this method does not catch.
	 */
	public final int p_Load(){
		String save=bb_app.g_LoadState();
		int sum=0;
		String[] vals=bb_std_lang.split(save,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(save);
		}
		// The settings are read only when more than 24 fields exist; otherwise the defaults set in
		// p_OnCreate stay.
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
			// On a mismatch the settings fall back to the same defaults p_OnCreate gives: all
			// zero, with sound mode 1.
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
		// These lower bounds run whether or not a save was read. Settings 10 and 11 are the
		// on-screen pad position and 12 its size in tenths, so 10 gives scale 1.0 in p_OnUpdate;
		// setting 14 is the overscan margin.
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
		// Only when g_isOuya is 1 does the saved margin set the global overscan; on other targets
		// it is forced to 0 and the setting to 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=m_Set[14];
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0;
		}
		// m_c is 26 here after a full settings section, so the test asks for the 8 badge words and
		// the checksum at index m_c+8.
		if(bb_std_lang.length(vals)>m_c+8){
			sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(vals[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					// Unpacks bit b of word w into badge w*32+b, the reverse of p_Save.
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
			// Needs the 20 score fields plus their checksum. Fields alternate top score and recent
			// score, so top slot h comes from field m_c+h*2 and recent slot h+10 from the next
			// one.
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
				// A bad checksum clears both the top and recent lists for this block, not only the
				// wrong entry.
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
	/**
	 * Shared loop counter used by many methods, including p_rstr, p_Save and p_Load, so calling
	 * one of them inside a loop over m_n changes that loop's position.
	 */
	int m_n = 0;
	/**
	 * Badge pop-up slots for p_ShowBadges: m_BadgeGet holds the badge number and m_BadgeTick the
	 * animation tick, where 0 means the slot is idle.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * One flag per badge; p_Save packs them into 8 words of 32 bits.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual button states, indexed like p_PlayKey's button codes: 0 up, 3 left, 5 right, 8 down,
	 * 10 to 15 action buttons, 16, 17 and 19 back. iCade letters set 2 until the matching release
	 * letter arrives; the on-screen pad sets 1, which p_OnUpdate clears on the next update; entry
	 * 19 is rewritten every update from the back input.
	 */
	int[] m_but=new int[20];
	/**
	 * Persisted settings. From their use: 1 wins needed, 3 arena size, 4 item set, 5 sound mode, 6
	 * shop (0 on, 1 off), 7 round timer, 8 arena grid, 9 CPU players, 10 to 12 on-screen pad x, y
	 * and scale in tenths, 14 overscan, 17 theme, 24 the last tune played.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score table: for game type g, slots (g-1)*10 to +9 hold the best scores in falling order and
	 * the next ten hold the most recent scores, newest first.
	 */
	int[] m_High=new int[50];
	/**
	 * Switches iCade input on (1) or off (0). Turning it on also drains characters already queued,
	 * so stale key presses are not read as button letters; turning it off clears m_but 0 to 18 so
	 * no virtual button stays held.
	 */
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
	/**
	 * Audio channel numbers, set to 0 to 32 in p_OnCreate; p_PlaySFX cycles through the first 24.
	 */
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
		// Menu and pause panel start off-screen: the menu slide at -32 and the pause panel at y
		// -64 moving out.
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		do{
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n+=1;
		}while(!(m_n>14));
		m_n=0;
		// Clears only the first 128 badge flags; the rest keep their default false from the field
		// initializer.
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
		// Default sound mode 1, which p_PlaySFX and p_PlayTune both treat as sound effects and
		// music on.
		m_Set[5]=1;
		m_n=0;
		while(m_n<=10){
			m_High[m_n]=0;
			m_n+=1;
		}
		// Loading after the defaults means any section missing from the save or failing its
		// checksum keeps these values.
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n+=1;
		}
		return 0;
	}
	/**
	 * Render timing: last frame time in ms, the rate of the last frame, and a running average that
	 * keeps 9/10 of the old value each frame.
	 */
	int m_lmsr = 0;
	int m_fpsr = 0;
	int m_fpsra = 0;
	/**
	 * Device pixels per logical unit after removing overscan. p_OnRender sets both to the same
	 * value, and p_OnUpdate divides pointer positions by them to map back to logical units.
	 */
	float m_scaleX = .0f;
	float m_scaleY = .0f;
	int m_r = 0;
	int m_Orientation = 0;
	/**
	 * Next free index in m_sprt. Every draw call adds 15 and p_CLS2D sets it back to 0, and the
	 * capacity check lets at most 2499 commands into one frame; later ones are dropped.
	 */
	int m_sprtup = 0;
	// Sprite queue: each entry takes 15 floats (image, x, y, rotation, scale x, scale y,
	// frame, alpha, -, -, red, green, blue, blend, -).
	float[] m_sprt=new float[37500];
	@Override
	public final int p_OnRender(){
		if(bb_.g_HasMusic==1)m_MusicPlayer.p_JM_Alive_R();
		// The check skips the rate when two frames fall in the same millisecond, which would
		// divide by zero.
		if((bb_app.g_Millisecs()-m_lmsr)>0)m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// A rectangle one unit past every edge stands in for a screen clear, so the clear colour's
		// alpha is honoured.
		bb_graphics.g_DrawRect(-1,-1,bb_graphics.g_DeviceWidth()+2,bb_graphics.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change sets the loader back to stage 1, so p_OnUpdate reloads every asset at the
		// tier for the new size before screens run again.
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		// The overscan margin is taken off both sides before dividing by the raw design size, so
		// the playfield fits inside the margin.
		m_scaleX=(bb_graphics.g_DeviceWidth()-(bb_.g_overscan*2.0f))/bb_.g_rawscrw;
		m_scaleY=(bb_graphics.g_DeviceHeight()-(bb_.g_overscan*2.0f))/bb_.g_rawscrh;
		// Raw scales ignore overscan; they set the logical screen size g_jscrw by g_jscrh, which
		// every screen lays out against.
		float rscaleX=bb_graphics.g_DeviceWidth()/bb_.g_rawscrw;
		float rscaleY=bb_graphics.g_DeviceHeight()/bb_.g_rawscrh;
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// These later tests override the first one, so the smaller scale is used for both axes. The
		// first test decides only on ties. For example, 1.5 and 1.2 become 1.2 and 1.2.
		if(m_scaleX>m_scaleY){
			m_r=2;
		}
		if(m_scaleY>m_scaleX){
			m_r=1;
		}
		// keep the aspect ratio by using the smaller of the two scales
		if(m_r==2){
			m_scaleX=m_scaleY;
			rscaleX=rscaleY;
			// Dividing both device dimensions by the same chosen scale keeps the raw size on the
			// axis that fits tighter and gives the other axis extra logical units, so the logical
			// screen can be wider or taller than the design size.
			bb_.g_jscrw=bb_graphics.g_DeviceWidth()/rscaleX;
			bb_.g_jscrh=bb_graphics.g_DeviceHeight()/rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=bb_graphics.g_DeviceWidth()/rscaleX;
			bb_.g_jscrh=bb_graphics.g_DeviceHeight()/rscaleX;
		}
		// 1 for a landscape logical screen, 0 for portrait; p_Menu, p_PauseMenu and p_CreditBox
		// change their layout on it.
		m_Orientation = 1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation = 0;
		}
		// Vertical margin is the horizontal overscan scaled by the height-to-width ratio;
		// p_OnUpdate computes the same value as t_o2 to map touches back.
		float overlayOffset = (bb_.g_overscan * ((float)bb_graphics.g_DeviceHeight() / (float)bb_graphics.g_DeviceWidth()));
		// each sprite takes 15 floats; negative ids -3717/-3716/-3715 are rect/ellipse/line
		if(m_sprtup>0){
			m_n=0;
			// Walks the queue in 15-float steps, stopping before a partial record.
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				if(m_sprt[m_n]==-3717) {
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overlayOffset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(m_sprt[m_n]==-3716){
					bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overlayOffset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(m_sprt[m_n]==-3715){
					bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overlayOffset,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+overlayOffset);
				}else if(m_sprt[m_n]>-1 && m_img[(int)m_sprt[m_n]]!=null){
					// Image sizes are multiplied by m_J_RetinaD so a tier-2 or tier-4 sheet
					// appears at the same logical size as tier 1; rectangles, ovals and lines
					// above are not scaled by it and take no rotation.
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
	/**
	 * m_mx and m_my hold the pointer in logical units; m_mwx and m_mwy hold last update's
	 * position, so their difference is the drag since the previous update.
	 */
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	/**
	 * m_md is the mouse button; m_mdAll is 1 while the mouse or any touch is down; m_mdAll2 is a
	 * mouse click this update.
	 */
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	/**
	 * Ten touch slots refreshed every update; a slot that is not down holds -3717 so it cannot
	 * fall inside a button.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Pointer latch: set once a tap is used and cleared in p_OnUpdate only when nothing is down,
	 * so one tap acts once. p_Menu also sets it to 2 during a drag, which blocks taps without
	 * ending the drag.
	 */
	int m_mdis = 0;
	int m_mdel = 0;
	/**
	 * Key latch: set once a key or button press is used and cleared in p_OnUpdate only when no
	 * tracked input is held on any controller.
	 */
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	/**
	 * Current background colour that p_Clear paints; it eases toward m_bgrA, m_bggA and m_bgbA.
	 */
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
	/**
	 * Controller that started the match from the menu: -1 keyboard or 0 to 3. Setup uses slot
	 * record m_Starter+2 for that player and reads menu navigation from this controller.
	 */
	int m_Starter = 0;
	float m_BarWide = .0f;
	int m_o = 0;
	/**
	 * Index into m_chan of the channel used by the last sound effect.
	 */
	int m_LChan = 0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_BadgesScr = .0f;
	float m_BadgesAimScr = .0f;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	/**
	 * Menu item in focus: 1 play, 2 options.
	 */
	int m_MenuSelect = 0;
	float m_CogSpin = .0f;
	/**
	 * Menu scrolling: m_MenuPush is this update's drag, m_MenuAccel the fling speed,
	 * m_MenuScrollAim the target offset and m_MenuScroll the shown offset that eases toward it.
	 */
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
	/**
	 * Item a tap or key chose; while it is nonzero the nearest-item rule in p_Menu does not change
	 * the selection, until scrolling gets close to the aim.
	 */
	int m_MenuFocus = 0;
	int m_OptionsSelect = 0;
	int m_u = 0;
	int m_Score = 0;
	int m_wr = 0;
	int m_Theme = 2;
	int m_World = 0;
	/**
	 * Camera position and its target; particles are drawn relative to m_scrx and m_scry.
	 */
	float m_scrx = .0f;
	float m_aimx = .0f;
	float m_scry = .0f;
	float m_aimy = .0f;
	/**
	 * Analogue steering from p_AnalogueControl in -1 to 1; m_mcx and m_mcy are the touch anchor,
	 * and m_ControlX2 and m_ControlY2 the ramped values from digital keys.
	 */
	float m_ControlX = .0f;
	float m_ControlY = .0f;
	int m_mcx = 0;
	int m_mcy = 0;
	float m_ControlY2 = .0f;
	float m_ControlX2 = .0f;
	/**
	 * Highest column and row index of the arena, so the arena has (m_gw+1) by (m_gh+1) cells, with
	 * the border cells solid.
	 */
	int m_gw = 0;
	int m_gh = 0;
	/**
	 * Arena cells, ten floats each at (y*100+x)*10, so a row holds up to 100 columns. Fields: +0
	 * tile, +1 and +2 slide offsets of a kicked bomb, +3 bomb owner or flame set, +4 flame
	 * rotation, +5 timer, +6 fuse speed, +7 blast range, +8 blast progress, +9 what the cell
	 * becomes when its flame ends.
	 */
	float[] m_grid=new float[120000];
	/**
	 * Set to 1 when a round is quit from the pause menu; it freezes fighters and timers and lets
	 * p_GameOver run in mode 10.
	 */
	int m_EndofGame = 0;
	/**
	 * Fighters, 50 floats each at n*50 for n from 1 to 32. Fields: +0 state (0 empty, 1 alive,
	 * above 1 dying countdown), +1 and +2 cell, +3 and +4 offset within the cell, +5 facing, +6
	 * walk animation, +7 cell's grid index, +8 and +9 screen position, +10 character, +11
	 * controller (-1 keyboard, 0 to 3 pads, -10 CPU), +12 speed, +15 bomb capacity, +16 live
	 * bombs, +17 fuse speed, +18 blast range, +20 power mode, +21 and +22 last bomb cell, +23
	 * shield, +41 to +47 CPU state, +49 linked slot record.
	 */
	float[] m_plr=new float[2048];
	int m_f = 0;
	int m_e = 0;
	/**
	 * Highest particle slot index in use, inclusive; p_ResetParticles keeps it below 500 so it
	 * fits the 5100-float array.
	 */
	int m_MostParticles = 250;
    //========PARTICLES=SYSTEM=========
	float[] m_Part=new float[5100];
	int m_p = 0;
	int m_i = 0;
	/**
	 * Per-player records, 50 ints each from n*50 (n from 1), reached from m_plr through slot 49
	 * times 50: +0 the character image (1..15), +1 joined, +2 the fire-button or key latch, +3 in
	 * the shop, +4 the shop column, +5 wins, +6 money (pickups stop at 99), +10+b item counts.
	 * Record 0 holds menu and round state instead: [0] the selected row, [1] the row counter, [4]
	 * and [5] the scroll, [10] the timer, [11] the round and [12] the winner image. That is why
	 * the player loops start at 1.
	 */
	int[] m_Player=new int[2048];
	/**
	 * 3 by 3 tiles around a fighter from p_GetMatrix at indices 1 to 9 row by row: 2 above, 4
	 * left, 5 centre, 6 right, 8 below.
	 */
	int[] m_mat=new int[10];
	/**
	 * 7 by 7 tiles around a fighter at (dy+3)*10+(dx+3), so the centre is 33, left 32, right 34,
	 * above 23 and below 43.
	 */
	int[] m_widemat=new int[512];
	/**
	 * Per-fighter button flags for this update (up, down, left, right, action, second action),
	 * filled from p_PlayKey for people or p_DoAI for CPU fighters.
	 */
	int m_bu = 0;
	int m_bd = 0;
	int m_bl = 0;
	int m_br = 0;
	int m_ba = 0;
	int m_bb = 0;
	int m_q = 0;
	/**
	 * CPU scan results per direction, with bases 10 left, 20 right, 30 up and 40 down: +0 the
	 * longest open run within three cells, +1 the scan stopped, +2 a bomb or flame (tiles 100 to
	 * 104) was seen before a block.
	 */
	int[] m_look=new int[50];
	/**
	 * READY countdown in updates; p_Game blocks all fighter input while it is above 0 and sets the
	 * round clock during it.
	 */
	int m_Started = 0;
	/**
	 * Round time left in updates at 60 per second; it stays 0 when the round timer is off.
	 */
	int m_GameTime = 0;
	int m_Dead = 0;
	/**
	 * Pause menu focus: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu = 0;
	/**
	 * Game-over animation counter driving p_GameOver's overlay; it rises in mode 10 and falls in
	 * the menu modes.
	 */
	int m_Ending = 0;
	int m_MostStars = 100;
	float[] m_Star=new float[5100];
	/**
	 * Set by the Start row in p_Fight_Option so p_Game_Fight_Activity rebuilds the CPU roster once
	 * and then clears it.
	 */
	int m_Refactor = 0;
	int m_StartTick = 0;
	/**
	 * Credits panel slide, 0 to 30; p_OnUpdate moves it one step per update toward 30 while
	 * credits are on and toward 0 when off. m_OptionsIn works the same way for options.
	 */
	int m_CreditsIn = 0;
	int m_credx = 0;
	int m_credy = 0;
	int m_z = 0;
	float m_credscrA = .0f;
	int m_credscrB = 0;
	int m_OptionsIn = 0;
	/**
	 * The options panel's own key and pointer latches, needed because p_OptionBox sets m_kdis and
	 * m_mdis to 1 every update to keep the screens below it from reacting.
	 */
	int m_Okdis = 0;
	int m_Omdis = 0;
	/**
	 * On-screen pad centre and scale, taken each update from settings 10 to 12.
	 */
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = .0f;
	/**
	 * Tilt relative to the calibrated level (m_J_AX, m_J_AY) and its smoothed value (m_J_AXU,
	 * m_J_AYU).
	 */
	float m_J_AX = .0f;
	float m_J_AY = .0f;
	float m_J_AXU = .0f;
	float m_J_AYU = .0f;
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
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
		// A low rate keeps the app ticking with little work while in the background; p_OnResume
		// sets 60 again.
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
	/**
	 * Returns the vertical stick value for pads 0 to 3; for the keyboard (-1) or a CPU controller
	 * it returns 0.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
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
	 * Returns 1 while virtual button t_fn is held for controller t_fController and 0 otherwise.
	 * Codes are 0 up, 3 left, 5 right, 8 down, 10 to 15 action buttons and 99 back; any other code
	 * gives 0. Controllers 0 to 3 read that pad's buttons and, when t_fAllowStick is 1, its stick
	 * beyond 0.4; -1 reads the keyboard; controllers below -1 read nothing. Keyboard keys count
	 * for a pad only when t_fController is 5, because && binds tighter than ||, and m_but counts
	 * for every controller from -1 to 3.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					// Example: stick at -0.5 with t_fAllowStick 1 counts as up; with t_fAllowStick
					// 0 it is ignored and only buttons count.
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0) && t_fController==5 || (bb_input.g_JoyDown(9,t_fController)!=0) || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || (m_but[0]!=0)){
						return 1;
					}
					return 0;
				}else{
					if(t_fn==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0) && t_fController==5 || (bb_input.g_JoyDown(8,t_fController)!=0) || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || (m_but[3]!=0)){
							return 1;
						}
						return 0;
					}else{
						if(t_fn==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0) && t_fController==5 || (bb_input.g_JoyDown(10,t_fController)!=0) || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || (m_but[5]!=0)){
								return 1;
							}
							return 0;
						}else{
							if(t_fn==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0) && t_fController==5 || (bb_input.g_JoyDown(11,t_fController)!=0) || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || (m_but[8]!=0)){
									return 1;
								}
								return 0;
							}else{
								if(t_fn==10){
									if((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0) && t_fController==5 || (bb_input.g_JoyDown(0,t_fController)!=0) || (m_but[10]!=0)){
										return 1;
									}
									return 0;
								}else{
									if(t_fn==11){
										if((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0) && t_fController==5 || (bb_input.g_JoyDown(1,t_fController)!=0) || (m_but[11]!=0)){
											return 1;
										}
										return 0;
									}else{
										if(t_fn==12){
											if((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0) && t_fController==5 || (bb_input.g_JoyDown(2,t_fController)!=0) || (m_but[12]!=0)){
												return 1;
											}
											return 0;
										}else{
											if(t_fn==13){
												if((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0) && t_fController==5 || (bb_input.g_JoyDown(3,t_fController)!=0) || (m_but[13]!=0)){
													return 1;
												}
												return 0;
											}else{
												if(t_fn==14){
													if((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0) && t_fController==5 || (bb_input.g_JoyDown(4,t_fController)!=0) || (m_but[14]!=0)){
														return 1;
													}
													return 0;
												}else{
													if(t_fn==15){
														if((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0) && t_fController==5 || (bb_input.g_JoyDown(5,t_fController)!=0) || (m_but[15]!=0)){
															return 1;
														}
														return 0;
													}else{
														if(t_fn==99){
															if(bb_.g_isOuya==0){
																// With g_isOuya set, back is only m_but[19], the
																// value p_OnUpdate takes from joystick button 14.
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
			// iCade mode reads a smaller key set for pads: the iCade letters reach the game
			// through m_but, so the letter keys must not also count as key presses.
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || (bb_input.g_JoyDown(9,t_fController)!=0) || (m_but[0]!=0)){
						return 1;
					}
					return 0;
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || (bb_input.g_JoyDown(8,t_fController)!=0) || (m_but[3]!=0)){
							return 1;
						}
						return 0;
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || (bb_input.g_JoyDown(10,t_fController)!=0) || (m_but[5]!=0)){
								return 1;
							}
							return 0;
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || (bb_input.g_JoyDown(11,t_fController)!=0) || (m_but[8]!=0)){
									return 1;
								}
								return 0;
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (bb_input.g_JoyDown(0,t_fController)!=0) || (m_but[10]!=0)){
										return 1;
									}
									return 0;
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || (bb_input.g_JoyDown(1,t_fController)!=0) || (m_but[11]!=0)){
											return 1;
										}
										return 0;
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || (bb_input.g_JoyDown(2,t_fController)!=0) || (m_but[12]!=0)){
												return 1;
											}
											return 0;
										}else{
											if(t_fn==13){
												if((bb_input.g_JoyDown(3,t_fController)!=0) || (m_but[13]!=0)){
													return 1;
												}
												return 0;
											}else{
												if(t_fn==14){
													if((bb_input.g_JoyDown(4,t_fController)!=0) || (m_but[14]!=0)){
														return 1;
													}
													return 0;
												}else{
													if(t_fn==15){
														if((bb_input.g_JoyDown(5,t_fController)!=0) || (m_but[15]!=0)){
															return 1;
														}
														return 0;
													}else{
														if(t_fn==99){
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
		// Keyboard player: keys and m_but only, with no pad or stick.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || (m_but[0]!=0)){
						return 1;
					}
					return 0;
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || (m_but[3]!=0)){
							return 1;
						}
						return 0;
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || (m_but[5]!=0)){
								return 1;
							}
							return 0;
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || (m_but[8]!=0)){
									return 1;
								}
								return 0;
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (m_but[10]!=0)){
										return 1;
									}
									return 0;
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || (m_but[11]!=0)){
											return 1;
										}
										return 0;
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || (m_but[12]!=0)){
												return 1;
											}
											return 0;
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || (m_but[13]!=0)){
													return 1;
												}
												return 0;
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || (m_but[14]!=0)){
														return 1;
													}
													return 0;
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || (m_but[15]!=0)){
															return 1;
														}
														return 0;
													}else{
														if(t_fn==99){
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
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || (m_but[0]!=0)){
						return 1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || (m_but[3]!=0)){
							return 1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || (m_but[5]!=0)){
								return 1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || (m_but[8]!=0)){
									return 1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (m_but[10]!=0)){
										return 1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || (m_but[11]!=0)){
											return 1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || (m_but[12]!=0)){
												return 1;
											}
										}else{
											// In iCade mode the keyboard player gets buttons 13 to
											// 15 from m_but alone, returning 2 while an iCade
											// button is held.
											if(t_fn==13){
												return m_but[13];
											}else{
												if(t_fn==14){
													return m_but[14];
												}else{
													if(t_fn==15){
														return m_but[15];
													}else{
														if(t_fn==99){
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
	 * Adds p_PlayKey over the keyboard and pads 0 to 3, so callers test for nonzero; an m_but
	 * entry counts in all five calls and gives 5.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=-1;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Draw state every queue call copies: scale 1, no rotation, white, opaque, blend 1.
	 */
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
		// Emptying the queue here drops anything queued earlier in the same update, so each screen
		// clears first and draws after.
		m_sprtup=0;
		return 0;
	}
	/**
	 * With one size the image is scaled evenly; a second size below -3717 counts as not given.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Alpha is kept when t_fa is -3717 or less, so a colour can change without touching
	 * transparency.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Queues image t_fi, frame t_ff, at logical (t_fx, t_fy) with the current scale, rotation,
	 * colour, alpha and blend, in the 15-float layout p_OnRender reads.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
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
	/**
	 * Starts a frame: clears to the current background colour, then moves each channel 1/32 of the
	 * way to its target; a negative argument keeps that channel's target. Example: current red 0
	 * with target 80 gives 2.5 after one update and reaches about 63 after 50. It also queues
	 * image 99 at three times size and 0.1 alpha in the centre as a faint backdrop.
	 */
	public final int p_Clear(int t_fr,int t_fg,int t_fb){
		p_CLS2D(m_bgr,m_bgg,m_bgb,1.0f);
		m_bgr-=(m_bgr-m_bgrA)/32.0f;
		m_bgg-=(m_bgg-m_bggA)/32.0f;
		m_bgb-=(m_bgb-m_bgbA)/32.0f;
		if(t_fr>-1){
			m_bgrA=(float)(t_fr);
		}
		if(t_fg>-1){
			m_bggA=(float)(t_fg);
		}
		if(t_fb>-1){
			m_bgbA=(float)(t_fb);
		}
		// Leaves the default draw state for the caller once the backdrop is queued.
		p_SetSize(3.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,0.1f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_ResetDraw();
		return 0;
	}
	/**
	 * Queues a filled rectangle from top-left (t_fx, t_fy), storing width and height in the scale
	 * fields, which p_OnRender multiplies by the screen scale only.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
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
	/**
	 * Draws image t_fi and returns 1 when any touch point lies in the image's box while a pointer
	 * is down. The box is the frame size from m_imgd times m_J_RetinaD and the current scale, so
	 * for 32-unit icons loaded at tier 2 (64 pixels) and drawn at scale 2 the box reaches 32
	 * logical units either side of the centre. It tests touch slots m_tx and m_ty, not m_mx and
	 * m_my.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx){
				if(m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
					if(m_mdAll>0){
						m_o=1;
					}
				}
			}
		}
		return m_o;
	}
	/**
	 * Plays sound t_fs only in sound modes 1 and 2, the modes with effects on. Each call takes the
	 * next of 24 channels in turn, stops what is playing there and starts the new sound with the
	 * given rate, volume and pan; after channel 23 it wraps to 0, so the 25th sound in quick
	 * succession cuts off the first.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
    /**
     * Queues text in the current font, glyph by glyph, as frames of the font sheet at code minus
     * 32. A first pass measures the width; the start point is then moved back along the rotated
     * baseline by width*t_fc/2 and across it by line height*(t_fcy-1)/2, so t_fc 1 centres
     * horizontally and 0 starts at t_fx. A few glyph codes get a wider or narrower advance.
     */
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
        int t_fwt=0;
        // The added space is drawn as an advance only. Because the measuring loop stops one short,
        // the width still covers exactly the original characters: "AB" becomes " AB" and the space
        // and A are measured, two advances.
        t_ftxt=" "+t_ftxt;
        for(int t_fn=0;t_fn<=t_ftxt.length()-2;t_fn=t_fn+1){
            int t_fv=(int)t_ftxt.charAt(t_fn)-32;
            float t_fw=0.0f;
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            t_fwt=(int)((float)(t_fwt)+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
        }
        int t_fl=0;
        float t_fsx=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f)+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        float t_fsy=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f)-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        float t_fx2=t_fsx;
        float t_fy2=t_fsy;
        for(int t_fn2=0;t_fn2<=t_ftxt.length()-1;t_fn2=t_fn2+1){
            int t_fv2=(int)t_ftxt.charAt(t_fn2)-32;
            float t_fw2=0.0f;
            if(t_fv2==77 || t_fv2==87){
                t_fw2=2.0f;
            }
            if(t_fv2==45 || t_fv2==55){
                t_fw2=1.0f;
            }
            if(t_fv2==70 || t_fv2==73 || t_fv2==76){
                t_fw2=-3.0f;
            }
            if(t_fv2==83 || t_fv2==74 || t_fv2==75 || t_fv2==82 || t_fv2==84 || t_fv2==78 || t_fv2==90){
                t_fw2=-1.0f;
            }
            // a literal backslash followed by 'n' starts a new line below the text's start point
            if((int)t_ftxt.charAt(t_fn2)==92 && (int)t_ftxt.charAt(t_fn2+1)==110){
                t_fn2=t_fn2+1;
                t_fv2=-32;
                t_fl=t_fl+1;
                t_fx2=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl));
                t_fy2=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl));
            }
            // Only codes 1 to 127 have frames, so a space moves the pen without drawing.
            if(t_fv2>0 && t_fv2<128){
                p_DrawImg(m_J_Font,t_fx2,t_fy2,(float)(t_fv2));
            }
            // The -32 set for a line break skips this advance, so the new line starts exactly at
            // the line start.
            if(t_fv2>-32){
                t_fx2=t_fx2+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
                t_fy2=t_fy2-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
            }
        }
        return 0;
    }
    /**
     * Right-aligns t_fn in a field of t_fd characters by putting t_fd+1 copies of t_ftxt in front
     * and keeping the last t_fd characters. Example: p_rstr(7,2,"0") builds "0007" and returns
     * "07"; a longer number loses its leading digits, so p_rstr(123,2,"0") gives "23". It uses m_n
     * as its loop counter.
     */
    public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
        String t_fout=t_ftxt;
        for(m_n=1;m_n<=t_fd;m_n=m_n+1){
            t_fout=t_fout+t_ftxt;
        }
        t_fout=t_fout+String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout,-t_fd);
    }
    /**
     * Stores the negated angle; p_Text turns m_J_Rot back with a minus sign when it places glyphs.
     */
    public final int p_SetRot(float t_fr){
        m_J_Rot=-t_fr;
        return 0;
    }
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;
        return 0;
    }
    /**
     * Title menu, run every update in mode 1. Two items, play and options, scroll along one axis;
     * focus comes from the item nearest the anchor point, from taps, from arrow buttons or from a
     * drag fling. Confirming play goes to mode 15 and records in m_Starter which controller
     * pressed; confirming options opens the options panel.
     */
    public final int p_Menu(){
        p_Clear(0,0,80);
        // The cast cuts -31.75 to -31, so the slide rises by one each update, from -32 to 0 in 32
        // updates.
        if(m_MenuIn<0){
            m_MenuIn=(int)((float)(m_MenuIn)+0.25f);
        }
        m_Starter=-1;
        m_BarWide=140.0f;
        p_SetCol(255.0f,255.0f,255.0f,0.0f);
        p_DrawImg(1,0.0f,0.0f,0.0f);
        p_DrawImg(2,0.0f,0.0f,0.0f);
        p_DrawImg(3,0.0f,0.0f,0.0f);
        if(m_kdis==0 && m_mdis==0){
            // Back on targets where g_isOuya is 0 goes to bb_std_lang.error, the same call used on
            // every other quit path in this class.
            if(p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
                bb_std_lang.error("");
            }
            // On the g_isOuya target back goes to the quit prompt, mode 4, with both latches set
            // so the same press does not also act there.
            if(p_PlayKeyAll(99,1)!=0 || bb_input.g_KeyDown(27)!=0){
                if(bb_.g_isOuya==1){
                    m_GameMode=4;
                    m_kdis=1;
                    m_mdis=1;
                }
            }
        }
        p_ResetDraw();
        p_SetSize(1.5f,-3717.0f);
        p_DrawImg(98,bb_.g_jscrw*0.4f,(float)(116+m_MenuIn*12),0.0f);
        p_SetCol(0.0f,0.0f,0.0f,0.4f);
        p_Rect(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4),0.0f,m_BarWide,bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255.0f,255.0f,255.0f,0.75f);
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,200.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        // m_l is how many score lines fit between y 90 and the screen middle, clamped to 1 to 10.
        // Example: logical height 480 and a 10-unit font at scale 1.5 give (480-90-240)/15 = 10
        // lines.
        m_g=(m_GameType-1)*10;
        m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
        m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
        m_l=(int)((float)Math.floor((float)(m_s/m_t)));
        if(m_l<1){
            m_l=1;
        }
        if(m_l>10){
            m_l=10;
        }
        String t_ftxto="Top "+String.valueOf(m_l);
        if(m_l==1){
            t_ftxto="Highscore";
        }
        for(m_m=0;m_m<=m_l-1;m_m=m_m+1){
            t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
        }
        m_s=0;
        if(m_MenuSelect<2){
            m_s=0;
        }
        if(m_MenuSelect==0){
            m_s=0;
        }
        if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0 && m_s==1){
            p_Text(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)+20.0f,60.0f,t_ftxto,0.0f,0.0f);
        }
        p_SetCol(200.0f,255.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        m_g=m_g+10;
        t_ftxto="Last "+String.valueOf(m_l);
        if(m_l==1){
            t_ftxto="Last";
        }
        for(m_m=0;m_m<=m_l-1;m_m=m_m+1){
            t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
        }
        m_s=0;
        if(m_MenuSelect<2){
            m_s=0;
        }
        if(m_MenuSelect==0){
            m_s=0;
        }
        if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_s==1){
            p_Text(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)+20.0f,20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
        }
        // Keeps the focus on one of the two items even after a stale or out-of-range value.
        if(m_MenuSelect<1 || m_MenuSelect>2){
            m_MenuSelect=1;
        }
        if(m_MenuSelect==2){
            m_CogSpin+=0.5f;
        }
        // Spacing between menu items along the scroll axis, in logical units.
        m_g=88;
        if(m_MenuSelect<2){
            m_GameType=m_MenuSelect;
        }
        if(m_mdAll==0){
            m_MenuPush=0.0f;
        }
        // Fling physics: speed is added to the aim and then cut to 20% each update, and dropped
        // once under 3. Example: a fling of 10 adds 10, then 2, then stops; the shown offset moves
        // 1/8 of the remaining way toward the aim every update.
        m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
        m_MenuScroll=m_MenuScroll-(m_MenuScroll-m_MenuScrollAim)/8.0f;
        if(m_MenuAccel!=0.0f){
            m_MenuAccel*=0.2f;
        }
        if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
            m_MenuAccel=0.0f;
        }
        // Items run across the screen on landscape and down it on portrait, so each layout scrolls
        // along its long side.
        m_MenuOrientation=1-m_Orientation;
        m_y=(int)(bb_.g_jscrh-128.0f+m_MenuScroll);
        m_x=(int)((bb_.g_jscrw-m_BarWide)/2.0f);
        m_j=m_x;
        m_k=(int)(bb_.g_jscrh*0.6f);
        if(m_MenuOrientation==0){
            m_y=(int)(bb_.g_jscrh-96.0f);
            m_x=(int)((bb_.g_jscrw-m_BarWide)*0.5f+m_MenuScroll);
            m_j=(int)((bb_.g_jscrw-m_BarWide)*0.5f);
            m_k=m_y;
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_b=0;
        m_c=-1;
        m_d=1024;
        if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            // Each item is placed 88 units after the previous one. An item pushed past about three
            // quarters or a quarter of the scroll area nudges the aim back and takes focus, which
            // keeps the list from being flung away.
            for(m_n=1;m_n<=2;m_n=m_n+1){
                if(m_MenuOrientation==1){
                    if(m_n==1 && (float)(m_y)>bb_.g_jscrh*0.75f){
                        m_MenuScrollAim=m_MenuScrollAim-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==2 && (float)(m_y)<bb_.g_jscrh*0.45f){
                        m_MenuScrollAim=m_MenuScrollAim+8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                if(m_MenuOrientation==0){
                    if(m_n==1 && (float)(m_x)>(bb_.g_jscrw-m_BarWide)*0.75f){
                        m_MenuScrollAim=m_MenuScrollAim-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==2 && (float)(m_x)<bb_.g_jscrw*0.25f){
                        m_MenuScrollAim=m_MenuScrollAim+8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                p_SetSize(1.0f,-3717.0f);
                if(m_n==m_MenuSelect){
                    p_SetSize(1.75f,-3717.0f);
                }
                p_SetRot(0.0f);
                // Distance from the item to the anchor point; the closest item becomes m_c and its
                // distance sets a fade.
                float t_falpha=(float)(Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k))));
                if(t_falpha<m_d){
                    m_d=(int)t_falpha;
                    m_c=m_n;
                }
                // Alpha is 1 minus distance/480 clamped to 0 to 0.5, so an item 240 units away is
                // drawn at 0.5 and one 120 away at 0.75, while the focused item is always opaque.
                t_falpha=t_falpha/480.0f;
                if(t_falpha<0.0f){
                    t_falpha=0.0f;
                }
                if(t_falpha>0.5f){
                    t_falpha=0.5f;
                }
                t_falpha=1.0f-t_falpha;
                p_Alpha(t_falpha);
                if(m_MenuSelect==m_n){
                    p_Alpha(1.0f);
                }
                m_s=m_n-1;
                // The options item draws two cog layers turning at 0.66 and 0.33 of m_CogSpin in
                // opposite directions, then uses frame 10 as its button face.
                if(m_n==2){
                    p_SetRot(0.0f-m_CogSpin*0.66f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
                    p_SetRot(m_CogSpin*0.33f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
                    m_s=10;
                    p_SetRot(m_CogSpin);
                }
                m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
                // Tapping an item not in focus selects it, and its aim of -(n-1)*88 scrolls it to
                // the anchor; for example item 2 aims at -88.
                if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
                    m_MenuSelect=m_n;
                    m_MenuScrollAim=0-(m_n-1)*m_g;
                    m_MenuAccel=0.0f;
                    m_MenuPush=0.0f;
                    m_MenuFocus=m_n;
                    m_mdis=1;
                    m_kdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
                // The focused play item also shows a large confirm button near the bottom right,
                // and a tap on it counts as a tap on the item.
                if(m_MenuSelect==m_n){
                    if(m_n<2){
                        if(m_b==0){
                            m_b=m_b+1;
                            p_SetSize(3.0f,2.5f);
                            p_SetCol(100.0f,255.0f,100.0f,0.3f);
                            m_a=m_a+p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-(float)(m_MenuIn*4),3);
                            p_SetSize(1.0f,-3717.0f);
                            p_SetCol(255.0f,255.0f,255.0f,1.0f);
                        }
                    }
                }
                // A tap on the item already in focus confirms it: play resets the slot records and
                // opens setup through mode 15, and the cog opens options.
                if(m_a!=0 && m_mdis==0 && m_kdis==0){
                    if(m_MenuSelect==m_n){
                        if(m_MenuSelect<2){
                            m_GameType=m_MenuSelect;
                            m_GameMode=15;
                            m_mdis=1;
                            m_kdis=1;
                            p_PlaySFX(98,1.0f,1.0f,0.0f);
                            m_Starter=-1;
                        }
                        if(m_MenuSelect==2){
                            m_mdis=1;
                            m_kdis=1;
                            p_PlaySFX(98,1.0f,1.0f,0.0f);
                            m_OptionsOn=1;
                            m_OptionsSelect=0;
                        }
                    }
                }
                if(m_MenuOrientation==1){
                    m_y=m_y+m_g;
                }
                if(m_MenuOrientation==0){
                    m_x=m_x+m_g;
                }
            }
            // With no focus set by a tap or key, the item nearest the anchor takes focus, with a
            // click sound; the focus is released once the scroll is within 32 units of its aim.
            if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
                m_MenuSelect=m_c;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }else{
                if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f){
                    if(m_MenuFocus>0){
                        m_MenuFocus=0;
                    }
                }
            }
        }
        // Up or left moves focus back one item and scrolls to it; down or right below moves it
        // forward. Both need a free key latch.
        if(p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0){
            if(m_MenuSelect>1){
                if(m_kdis==0){
                    if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
                        m_kdis=1;
                        m_MenuSelect=m_MenuSelect-1;
                        m_MenuFocus=m_MenuSelect;
                        p_PlaySFX(99,1.0f,1.0f,0.0f);
                        m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
                        m_MenuAccel=0.0f;
                        m_MenuPush=0.0f;
                    }
                }
            }
        }
        if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0){
            if(m_MenuSelect<2){
                if(m_kdis==0){
                    if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
                        m_kdis=1;
                        m_MenuSelect=m_MenuSelect+1;
                        m_MenuFocus=m_MenuSelect;
                        p_PlaySFX(99,1.0f,1.0f,0.0f);
                        m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
                        m_MenuAccel=0.0f;
                        m_MenuPush=0.0f;
                    }
                }
            }
        }
        // Any action button confirms. For play, the checks below find which controller pressed;
        // the last match wins, and -1 remains when none did, which means the keyboard. Example: a
        // press on pad 1 sets m_Starter 1, so p_Game_Fight_Load joins slot record 3.
        if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0){
            if(m_kdis==0){
                if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
                    if(m_MenuSelect<2){
                        m_GameType=m_MenuSelect;
                        m_GameMode=15;
                        m_mdis=1;
                        m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        m_Starter=-1;
                        if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || p_PlayKey(13,1,0)!=0 || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
                            m_Starter=0;
                        }
                        if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || p_PlayKey(13,1,1)!=0 || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
                            m_Starter=1;
                        }
                        if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || p_PlayKey(13,1,2)!=0 || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
                            m_Starter=2;
                        }
                        if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || p_PlayKey(13,1,3)!=0 || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
                            m_Starter=3;
                        }
                    }
                    if(m_MenuSelect==2){
                        m_mdis=1;
                        m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        m_OptionsOn=1;
                        m_OptionsSelect=0;
                    }
                }
            }
        }
        p_ResetDraw();
        p_SetSize(0.5f,-3717.0f);
        // Button 15 opens credits from the menu.
        if(m_kdis==0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_kdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        p_SetSize(0.35f,-3717.0f);
        // Tapping the small logo at the top right also opens credits.
        if(p_Button(93,bb_.g_jscrw-70.0f,(float)(m_MenuIn*4+32),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_mdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        // A drag moves the menu at 1.5 times the pointer movement along the scroll axis. Once the
        // push passes 2 units it is added to the fling and the latch becomes 2, which blocks item
        // taps while letting the drag go on.
        if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            if(m_mdAll>0){
                if(m_MenuOrientation==1){
                    m_MenuPush=(float)(m_my-m_mwy)*1.5f;
                }
                if(m_MenuOrientation==0){
                    m_MenuPush=(float)(m_mx-m_mwx)*1.5f;
                }
                if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
                    m_MenuAccel=m_MenuAccel+m_MenuPush;
                    m_mdis=2;
                }
            }
        }
        return 0;
    }
    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
	/**
	 * Records m_Score for the current game type: it finds the first top-ten slot the score beats,
	 * shifts lower entries down one and inserts it, then pushes the score onto the front of the
	 * recent list and saves. Example: top scores 50, 40, 30 and a score of 45 give 50, 45, 40, 30,
	 * with the old tenth entry dropped.
	 */
	public final int p_LoadMenu(){
		//Load up menu
		m_g=(m_GameType-1)*10;
		//Checks for our high!
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			if(m_Score>m_High[m_g+m_n]){
				if(m_u==-1){
					m_u=m_n;
				}
			}
			m_n=m_n+1;
		}
		if(m_u>-1){
			m_n=9;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n=m_n-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		//Second half
		m_g=m_g+10;
		// The recent list always takes the score, shifting every entry down and losing the oldest.
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n=m_n-1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Quit prompt for the g_isOuya target, drawn over the test card. Action button 10 returns to
	 * the menu; buttons 11, 12 or back go to bb_std_lang.error. Both act only with free latches.
	 */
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
	/**
	 * Queues a filled ellipse centred at (t_fx, t_fy) with width and height t_fw and t_fh, using
	 * the -3716 marker.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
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
	/**
	 * Draws the loading or start screen: a yellow disc, an orange band and the logo. With t_fn 1
	 * two rings of 11 dots turn around the centre, 16 degrees per update, with alpha rising from 0
	 * to 1 along each ring to form a trail. With t_fn 0 it shows "Click to Start" instead and a
	 * mouse click in the middle half of the screen returns to the menu, reloading assets at 60
	 * updates per second.
	 */
	public final int p_WaitStart(int t_fn){
		//Wait for user to click n`!
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		//Increase rotationz
		m_wr=m_wr+16;
		if(t_fn==1){
			m_n=0;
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
			// Only the middle half of the screen counts, from 0.25 to 0.75 of each side, so a
			// click near an edge does not start.
			if(m_mdAll2>0 && m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	/**
	 * Builds m_ControlX and m_ControlY in -1 to 1 from three sources, each able to override the
	 * last: a touch dragged from where it first landed, stick 0 of pad 0, and the direction
	 * buttons of pad 0. It also draws the touch anchor and finger as ovals.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// 72 units of drag is full deflection and values under 0.1 on both axes count as
				// none. When the finger gets more than 64 units from the anchor, the anchor
				// follows it by 4 units per update.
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
		// Held direction buttons ramp by 0.15 per update and a released one decays by 0.2 to 0.
		// Example: holding right for four updates gives 0.6, and releasing then gives 0.4, 0.2, 0.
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
		// Both the output and the ramp values are clamped to -1 to 1, so a held button levels off
		// at full deflection.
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
		// In debug mode a small indicator at the bottom right shows the steering whenever it
		// exceeds 0.05.
		if(((bb_math.g_Abs2(m_ControlX)>0.05f) || (bb_math.g_Abs2(m_ControlY)>0.05f)) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	/**
	 * Whole random number from t_fa to t_fb inclusive, by flooring a value drawn up to t_fb+0.99;
	 * for example p_Rand(0,7) gives 0 to 7.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		//Int randoms
		return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,1.0f*0.99f+t_fb)));
	}
	/**
	 * Chooses the item a destroyed block leaves: 1 to 4 normally, and with the item set at Modern
	 * (setting 4 above 0) a random 1-in-5 chance of 5 to 9 instead. 0 means no item. p_BlowUp
	 * stores item k as tile 200+k.
	 */
	public final int p_GiveItem(){
		//Give an item
		int t_fout=(int)(bb_random.g_Rnd2(1.0f,1.0f*4.99f));
		//Mega luck EVERY 5TH ONE!!
		if(m_Set[4]>0){
			if(bb_random.g_Rnd2(0.0f,5.0f)<1.0f){
				t_fout=(int)(bb_random.g_Rnd2(5.0f,1.0f*9.99f));
			}
		}
		//No extra lifes!
		if(m_Set[6]==1 && t_fout==4){
			t_fout=0;
		}
		return t_fout;
	}
	public final int p_BlowUp(int t_bx,int t_by){
		// The item is drawn before the tile is known, so every call uses a random draw even when
		// nothing is destroyed.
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
		// A bomb in the blast has its fuse cut to 2, so it goes off within a few updates, chaining
		// explosions.
		if(m_grid[(t_by*100+t_bx)*10]==100.0f){
			if(m_grid[(t_by*100+t_bx)*10+5]>2.0f){
				m_grid[(t_by*100+t_bx)*10+5]=2.0f;
			}
		}
		// Block 6 becomes 5 and block 5 becomes 4, each hidden under a flame for the moment, so a
		// tile 6 needs three blasts before it drops an item. After the tile turns into 103 the
		// later tests no longer match, which limits each call to one step.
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
		// Blocks 4 and 2 leave a random item, or nothing when the item drawn is 0.
		if(m_grid[(t_by*100+t_bx)*10]==4.0f){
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
		// An item caught in a blast is destroyed. Tiles 1, 101, 102 and 103 fall through every
		// case and stay as they are.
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
	/**
	 * Scans all slots and keeps the last free one, so it returns the offset of the
	 * highest-numbered free slot, or -1 when all are in use.
	 */
	public final int p_FreeParticle(){
		//Returns the array offset of a free particle, or -1 if none is free
		int t_fc=-1;
		int t_fn=0;
		while(t_fn<=m_MostParticles){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
			t_fn=t_fn+1;
		}
		return t_fc;
	}
	/**
	 * Starts a particle if a slot is free; when none is, the call does nothing. A direction or
	 * power of -3717 means pick one: 0 to 360 degrees and 3 to 8. Direction 0 points up the
	 * screen, since y speed is -cos, so 90 degrees with power 4 gives speed (4, 0).
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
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
	/**
	 * Copies the tiles around cell (t_fx, t_fy) into m_mat (3 by 3) and m_widemat (7 by 7) for
	 * collision and CPU decisions. Entries start at 1 before the copy. Positions outside the arena
	 * wrap to the far side, for example with m_gw 16 column -1 reads column 16.
	 */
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
				// Java's % keeps the sign of a negative left side, so the checks below add the
				// size back; -1 % 17 is -1, which becomes 16.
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
				// Rows use a stride of 10 so an index reads as tens for dy and units for dx, both
				// offset by 3.
				t_fn=(t_ey+3)*10+(t_ex+3);
				m_widemat[t_fn]=(int)(m_grid[(t_ty*100+t_tx)*10]);
				t_ex=t_ex+1;
			}
			t_ey=t_ey+1;
		}
		return 0;
	}

	// Returns 1 when the tile blocks the given player, 0 otherwise.
	public final int p_isSolid(int t_ftile, int t_fplayer){
		int t_fout = 0;
		if(t_ftile == 1 || t_ftile == 2 || t_ftile == 3 || t_ftile == 4 || t_ftile == 5 || t_ftile == 6){
			t_fout=1;
		}
		// Tiles 2–6 stop blocking a player whose m_plr[t_fplayer+20] is 4, while tile 1 still
		// blocks.
		if(t_ftile > 1 && t_ftile < 7 && m_plr[t_fplayer + 20] == 4.0f){
			t_fout=0;
		}
		// Tile 100 blocks every fighter, while flames 101 to 103 and item tiles never block, so
		// fighters can walk into flames and onto pickups.
		if(t_ftile == 100){
			t_fout=1;
		}
		// For t_fplayer -1, any nonzero tile blocks, overriding every rule above.
		if(t_fplayer == -1 && t_ftile != 0){
			t_fout=1;
		}
		return t_fout;
	}
	// Picks a direction for the computer player m_p and sets its button flags.
	public final int p_DoAI(){
		// Directions are coded 0 right, 1 left, 2 up, 3 down. m_q is the plan: -2 none yet and -1
		// stop. m_plr+41 is the current heading (-1 idle), +42 and +43 the two before it, +44 a
		// stuck counter and +46 and +47 a target cell. p_GetMatrix must have run for this fighter
		// first.
		m_q = -2;
		m_d = -2;
		m_e = 0;
		while(m_e <= 49){
			m_look[m_e] = 0;
			m_e = m_e + 1;
		}
		// Looks up to three cells each way. A run ends at the first blocking tile or at a bomb or
		// flame, and a bomb or flame found before a block marks that direction as dangerous.
		m_e = 1;
		while(m_e <= 3){
			if(p_isSolid(m_widemat[33 -m_e], m_p) == 0 && m_look[11] == 0){
				m_look[10] = m_e;
			}
			if(m_widemat[33 -m_e] > 99 && m_widemat[33 -m_e] < 105 && m_look[11] == 0){
				m_look[12] = 1;
				m_look[11] = 1;
			}
			if(p_isSolid(m_widemat[33 -m_e], m_p) != 0){
				m_look[11] = 1;
			}
			if(p_isSolid(m_widemat[m_e + 33], m_p) == 0 && m_look[21] == 0){
				m_look[20] = m_e;
			}
			if(m_widemat[m_e + 33] > 99 && m_widemat[m_e + 33] < 105 && m_look[21] == 0){
				m_look[22] = 1;
				m_look[21] = 1;
			}
			if(p_isSolid(m_widemat[m_e + 33], m_p) != 0){
				m_look[21] = 1;
			}
			if(p_isSolid(m_widemat[33 -(m_e * 10)], m_p) == 0 && m_look[31] == 0){
				m_look[30] = m_e;
			}
			if(m_widemat[33 -(m_e * 10)] > 99 && m_widemat[33 -(m_e * 10)] < 105 && m_look[31] == 0){
				m_look[32] = 1;
				m_look[31] = 1;
			}
			if(p_isSolid(m_widemat[33 -(m_e * 10)], m_p) != 0){
				m_look[31] = 1;
			}
			if(p_isSolid(m_widemat[(m_e * 10) + 33], m_p) == 0 && m_look[41] == 0){
				m_look[40] = m_e;
			}
			if(m_widemat[(m_e * 10) + 33] > 99 && m_widemat[(m_e * 10) + 33] < 105 && m_look[41] == 0){
				m_look[42] = 1;
				m_look[41] = 1;
			}
			if(p_isSolid(m_widemat[(m_e * 10) + 33], m_p) != 0){
				m_look[41] = 1;
			}
			m_e = m_e + 1;
		}
		// A bomb on a diagonal counts as danger from both sides it touches; for example one
		// above-left marks both left and up.
		if(m_widemat[22] > 99 && m_widemat[22] < 105){
			m_look[12] = 1;
			m_look[32] = 1;
		}
		if(m_widemat[24] > 99 && m_widemat[24] < 105){
			m_look[22] = 1;
			m_look[32] = 1;
		}
		if(m_widemat[42] > 99 && m_widemat[42] < 105){
			m_look[12] = 1;
			m_look[42] = 1;
		}
		if(m_widemat[44] > 99 && m_widemat[44] < 105){
			m_look[22] = 1;
			m_look[42] = 1;
		}
		// Picks an escape: away from danger along its own line (left when it is to the right, and
		// so on) or sideways out of it. Each test takes its direction only when the open run is
		// longer than the best so far, so the longest run wins.
		m_d = -1;
		m_e = 0;
		m_r = 0;
		if(m_look[10] > m_e &&(m_look[22] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[12] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[42] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[32] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		if(m_look[10] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		// The escape becomes the plan only when some danger exists or the fighter stands on a bomb
		// or flame.
		if((m_look[12] == 1 || m_look[22] == 1 || m_look[32] == 1 || m_look[42] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105) && m_d > -1){
			m_q = m_d;
		}
		// Once roughly centred in a cell (offsets under 0.2), the fighter may turn toward an
		// adjacent item, 1 in 8 per item.
		if(bb_math.g_Abs2(m_plr[m_p + 3]) < 0.2f && bb_math.g_Abs2(m_plr[m_p + 4]) < 0.2f){
			if(m_mat[4] > 200 && m_mat[4] < 300){
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 1;
				}
			}
			if(m_mat[6] > 200 && m_mat[6] < 300){
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 0;
				}
			}
			if(m_mat[2] > 200 && m_mat[2] < 300){
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 2;
				}
			}
			if(m_mat[8] > 200 && m_mat[8] < 300){
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 3;
				}
			}
			// An idle fighter wanders, turning toward its target cell twice as often as away.
			// Example: target to the left makes the left chance 2 in 10, while right gets 2 in 20;
			// a dangerous direction is never chosen here.
			if(m_plr[m_p + 41] == -1){
				m_t = 20;
				if(m_plr[m_p + 1] > m_plr[m_p + 46]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[4], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[12] == 0){
					m_q = 1;
				}
				m_t = 20;
				if(m_plr[m_p + 1] < m_plr[m_p + 46]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[6], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[22] == 0){
					m_q = 0;
				}
				m_t = 20;
				if(m_plr[m_p + 2] > m_plr[m_p + 47]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[2], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[32] == 0){
					m_q = 2;
				}
				m_t = 20;
				if(m_plr[m_p + 2] < m_plr[m_p + 47]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[8], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[42] == 0){
					m_q = 3;
				}
			}
			// Even without danger, a 1-in-10 chance takes the escape direction when its run is
			// longer than one cell.
			if(m_d > -1 && m_e > 1){
				if(bb_random.g_Rnd2(0.0f,10.0f) < 1){
					m_q = m_d;
				}
			}
			// Bomb check: a bomb may be dropped only when the cell is not already blocked and an
			// L-shaped way out exists in the heading or plan: one cell then a turn, or two cells
			// then a turn. m_g is the direction of that way out.
			m_c = 0;
			m_g = -1;
			if(p_isSolid(m_widemat[33], m_p) == 0){
				m_c = 0;
				m_t = (int)(m_plr[m_p + 41]);
				m_g = -1;
				if(p_isSolid(m_widemat[32], m_p) == 0 && p_isSolid(m_widemat[22], m_p) == 0){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 && p_isSolid(m_widemat[24], m_p) == 0){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 && p_isSolid(m_widemat[22], m_p) == 0){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 && p_isSolid(m_widemat[42], m_p) == 0){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				if(p_isSolid(m_widemat[32], m_p) == 0 && p_isSolid(m_widemat[42], m_p) == 0){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 && p_isSolid(m_widemat[44], m_p) == 0){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 && p_isSolid(m_widemat[24], m_p) == 0){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 && p_isSolid(m_widemat[44], m_p) == 0){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				if(p_isSolid(m_widemat[32], m_p) == 0 &&(p_isSolid(m_widemat[31], m_p) == 0 && p_isSolid(m_widemat[21], m_p) == 0)){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 &&(p_isSolid(m_widemat[35], m_p) == 0 && p_isSolid(m_widemat[25], m_p) == 0)){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 &&(p_isSolid(m_widemat[13], m_p) == 0 && p_isSolid(m_widemat[12], m_p) == 0)){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 &&(p_isSolid(m_widemat[53], m_p) == 0 && p_isSolid(m_widemat[52], m_p) == 0)){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				if(p_isSolid(m_widemat[32], m_p) == 0 &&(p_isSolid(m_widemat[31], m_p) == 0 && p_isSolid(m_widemat[41], m_p) == 0)){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 &&(p_isSolid(m_widemat[35], m_p) == 0 && p_isSolid(m_widemat[45], m_p) == 0)){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 &&(p_isSolid(m_widemat[13], m_p) == 0 && p_isSolid(m_widemat[14], m_p) == 0)){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 &&(p_isSolid(m_widemat[53], m_p) == 0 && p_isSolid(m_widemat[54], m_p) == 0)){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				// The drop chance falls with live bombs: 2 in 6 with none and 2 in 12 with one,
				// and there is no drop at two or more. When it drops, the plan becomes the way
				// out.
				m_v = (int)((m_plr[m_p + 16] + 1.0f) * 6.0f);
				if(m_c == 1 && m_plr[m_p + 16] < 2.0f){
					if(bb_random.g_Rnd2(0.0f,(float)(m_v)) < 2.0f){
						m_ba = 1;
						m_q = m_g;
					}
				}
			}
			// A fighter heading into a blocking tile stops.
			if(p_isSolid(m_mat[4], m_p) == 1 && m_plr[m_p + 41] == 1.0f){
				m_q = -1;
			}
			if(p_isSolid(m_mat[6], m_p) == 1 && m_plr[m_p + 41] == 0.0f){
				m_q = -1;
			}
			if(p_isSolid(m_mat[2], m_p) == 1 && m_plr[m_p + 41] == 2.0f){
				m_q = -1;
			}
			if(p_isSolid(m_mat[8], m_p) == 1 && m_plr[m_p + 41] == 3.0f){
				m_q = -1;
			}
		}
		// An idle fighter with no plan tries each open direction with chance 1 in 10; the last one
		// drawn wins.
		if(m_plr[m_p + 41] == -1 && m_q < 0){
			if(p_isSolid(m_mat[4], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 1;
			}
			if(p_isSolid(m_mat[6], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 0;
			}
			if(p_isSolid(m_mat[2], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 2;
			}
			if(p_isSolid(m_mat[8], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 3;
			}
		}
		// Checks the column or row next to each side, three cells either way, for bombs or flames.
		// Heading into one replaces the heading with a random other direction; m_a is remapped so
		// each test picks from the three directions other than the one it checks.
		m_d = -3;
		while(m_d <= 3){
			m_a = (int)(bb_random.g_Rnd2(1.0f,3.9f));
			if(m_widemat[m_d*10 + 34] > 99 && m_widemat[m_d *10 + 34] < 105){
				if(m_q == 0 || m_plr[m_p + 41] == 0.0f){
					m_q = m_a;
				}
			}
			// For example a draw of 1 is turned into 0 here, so the left test chooses from 0, 2
			// and 3 and never left.
			if(m_a == 1){
				m_a = 0;
			}
			if(m_widemat[m_d*10 + 32] > 99 && m_widemat[m_d *10 + 32] < 105){
				if(m_q == 1 || m_plr[m_p + 41] == 1.0f){
					m_q = m_a;
				}
			}
			if(m_a == 2){
				m_a = 1;
			}
			if(m_widemat[m_d*1 + 23] > 99 && m_widemat[m_d *1 + 23] < 105){
				if(m_q == 2 || m_plr[m_p + 41] == 2.0f){
					m_q = m_a;
				}
			}
			if(m_a == 3){
				m_a = 2;
			}
			if(m_widemat[m_d*1 + 43] > 99 && m_widemat[m_d *1 + 43] < 105){
				if(m_q == 3 || m_plr[m_p + 41] == 3.0f){
					m_q = m_a;
				}
			}
			m_d = m_d + 1;
		}
		// The escape search is repeated after the random turns, and it wins outright when the
		// fighter is standing on a bomb or flame.
		m_d = -1;
		m_e = 0;
		m_r = 0;
		if(m_look[10] > m_e &&(m_look[22] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[12] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[42] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[32] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		if(m_look[10] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		if(m_widemat[33] > 99 && m_widemat[33] < 105 && m_d > -1){
			m_q = m_d;
		}
		// With no plan, a fighter facing a wall presses away from its offset to settle in the cell
		// centre. After 20 updates like this it goes idle and stops.
		if(m_q == -2){
			m_s = 0;
			if(p_isSolid(m_mat[4], m_p) == 1 && m_plr[m_p + 41] == 1.0f){
				m_s = 1;
			}
			if(p_isSolid(m_mat[6], m_p) == 1 && m_plr[m_p + 41] == 0.0f){
				m_s = 1;
			}
			if(p_isSolid(m_mat[2], m_p) == 1 && m_plr[m_p + 41] == 2.0f){
				m_s = 1;
			}
			if(p_isSolid(m_mat[8], m_p) == 1 && m_plr[m_p + 41] == 3.0f){
				m_s = 1;
			}
			if(m_s == 1){
				if(m_plr[m_p + 3] < 0){
					m_br = 1;
				}
				if(m_plr[m_p + 3] > 0){
					m_bl = 1;
				}
				if(m_plr[m_p + 4] < 0){
					m_bd = 1;
				}
				if(m_plr[m_p + 4] > 0){
					m_bu = 1;
				}
			}
			m_plr[m_p + 44] = m_plr[m_p + 44] + 1.0f;
			if(m_plr[m_p + 44] > 20.0f){
				m_plr[m_p + 41] = -1.0f;
				m_q = -1;
			}
		}
		// A plan resets the stuck counter. A direction opposite either of the two previous
		// headings becomes a stop instead, which keeps a fighter from turning straight back; the
		// history then shifts by one.
		if(m_q > -2){
			m_plr[m_p + 44] = 0.0f;
			if(m_q > -1){
				if(m_q == 0 && m_plr[m_p + 42] == 1.0f){
					m_q = -1;
				}
				if(m_q == 1 && m_plr[m_p + 42] == 0.0f){
					m_q = -1;
				}
				if(m_q == 2 && m_plr[m_p + 42] == 3.0f){
					m_q = -1;
				}
				if(m_q == 3 && m_plr[m_p + 42] == 2.0f){
					m_q = -1;
				}
				m_plr[m_p + 42] = m_plr[m_p + 43];
				if(m_q == 0 && m_plr[m_p + 43] == 1.0f){
					m_q = -1;
				}
				if(m_q == 1 && m_plr[m_p + 43] == 0.0f){
					m_q = -1;
				}
				if(m_q == 2 && m_plr[m_p + 43] == 3.0f){
					m_q = -1;
				}
				if(m_q == 3 && m_plr[m_p + 43] == 2.0f){
					m_q = -1;
				}
				m_plr[m_p + 43] = (float)(m_q);
			}
			m_plr[m_p + 41] = (float)(m_q);
		}
		// The heading becomes a button press only while the next cell that way is open, so a
		// fighter waits at walls instead of pushing into them.
		if(m_plr[m_p + 41] == 1.0f && p_isSolid(m_mat[4], m_p) == 0){
			m_bl = 1;
		}
		if(m_plr[m_p + 41] == 0.0f && p_isSolid(m_mat[6], m_p) == 0){
			m_br = 1;
		}
		if(m_plr[m_p + 41] == 2.0f && p_isSolid(m_mat[2], m_p) == 0){
			m_bu = 1;
		}
		if(m_plr[m_p + 41] == 3.0f && p_isSolid(m_mat[8], m_p) == 0){
			m_bd = 1;
		}
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying = 0;
		return 0;
	}
	/**
	 * t_ftune is a file stem, so "title" plays sfx/title.ogg. Any playing tune stops first, so
	 * the flag stays 0 when the setting disallows music.
	 */
	public final int p_PlayTune(String t_ftune, int t_flooping){
		String t_fpath = "sfx/" + t_ftune + ".ogg";
		if(m_J_MusicPlaying != 0){
			bb_audio.g_StopMusic();
			m_J_MusicPlaying = 0;
		}
		// Music plays only for sound settings 1 and 3
		if(m_J_MusicPlaying == 0 &&(m_Set[5] == 1 || m_Set[5] == 3)){
			bb_audio.g_PlayMusic(t_fpath,t_flooping);
			bb_audio.g_SetMusicVolume(0.9f);
			m_J_MusicPlaying = 1;
		}
		return 0;
	}
    //========END=PARTICLES=SYSTEM=======

    public final int p_Ink(int t_fn, int t_fd) {
        float t_fr = 0.0f;
        float t_fg = 0.0f;
        float t_fb = 0.0f;
        if (t_fn == 1) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.1f;
        } else if (t_fn == 2) {
            t_fr = 1.0f;
            t_fg = 0.5f;
            t_fb = 0.1f;
        } else if (t_fn == 3) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (t_fn == 4) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (t_fn == 5) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else if (t_fn == 6) {
            t_fr = 0.1f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (t_fn == 7) {
            t_fr = 0.5f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (t_fn == 8) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.5f;
        } else if (t_fn == 9) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else {
            t_fr = 0.3f;
            t_fg = 0.3f;
            t_fb = 0.3f;
        }
        //SHADE EFFECT
        t_fr = t_fd * t_fr * 255.0f;
        t_fg = t_fd * t_fg * 255.0f;
        t_fb = t_fd * t_fb * 255.0f;
        // Channels are clamped to 0 to 255, so a shade of 2 or more saturates, and 0 gives black.
        if (t_fr < 0.0f) {
            t_fr = 0.0f;
        }
        if (t_fr > 255.0f) {
            t_fr = 255.0f;
        }
        if (t_fg < 0.0f) {
            t_fg = 0.0f;
        }
        if (t_fg > 255.0f) {
            t_fg = 255.0f;
        }
        if (t_fb < 0.0f) {
            t_fb = 0.0f;
        }
        if (t_fb > 255.0f) {
            t_fb = 255.0f;
        }
        m_J_R = t_fr;
        m_J_G = t_fg;
        m_J_B = t_fb;
        return 0;
    }

    /**
     * Moves, draws and ages every live particle, drawing at scale t_fz (the tile size over 32) and
     * relative to the camera. Sprite types 1 to 9 use image 96 at their stored frame, and type 99
     * draws the number stored at +9 as text.
     */
    public final int p_DoParticles(float t_fz) {
        p_ResetDraw();
        for (int t_apart = 0; t_apart <= m_MostParticles; t_apart = t_apart + 1) {
            int t_ID2 = t_apart * 10;
            if (m_Part[t_ID2] > 0.0f) {
                //SPEED
                m_Part[t_ID2 + 1] = m_Part[t_ID2 + 1] + m_Part[t_ID2 + 3];
                m_Part[t_ID2 + 2] = m_Part[t_ID2 + 2] + m_Part[t_ID2 + 4];
                //ROTATE
                m_Part[t_ID2 + 5] = m_Part[t_ID2 + 5] + m_Part[t_ID2 + 6];
                p_SetRot(m_Part[t_ID2 + 5]);
                //Text particles are drawn unrotated
                if (m_Part[t_ID2] == 99.00f) {
                    p_SetRot(0.0f);
                }
                //========BOUNCE=EFFECT=======
                if (m_Part[t_ID2] == 2.0f) {
                    //BOUNCE
                    m_Part[t_ID2 + 3] = m_Part[t_ID2 + 3] * 0.95f;
                    // Type 2 falls: sideways speed keeps 95% each update and 0.4 is added to
                    // downward speed.
                    m_Part[t_ID2 + 4] = m_Part[t_ID2 + 4] + 0.4f;
                }
                //END=BOUNCE=EFFECT=====
                //Alpha
                p_Alpha(m_Part[t_ID2 + 7]);
                // Life starts at 0.7 to 1.3 but alpha is capped at 1 for drawing, so longer-lived
                // particles stay fully opaque at first.
                if (m_Part[t_ID2 + 7] > 1.0f) {
                    p_Alpha(1.0f);
                }
                //SIZE
                p_SetSize(t_fz, -3717.0f);
                m_J_R = 255.0f;
                m_J_G = 255.0f;
                m_J_B = 255.0f;
                // p_Ink sets the colour from the particle's palette entry at full shade, replacing
                // the white set just above.
                p_Ink((int) (m_Part[t_ID2 + 8]), 1);
                if (m_Part[t_ID2] > 0.0f && m_Part[t_ID2] < 10.0f) {
                    p_DrawImg(96, m_Part[t_ID2 + 1] - m_scrx, m_Part[t_ID2 + 2] - m_scry, m_Part[t_ID2 + 9]);
                }
                //Draw Text
                if (m_Part[t_ID2] == 99.00f) {
                    p_Text(m_Part[t_ID2 + 1] - m_scrx, m_Part[t_ID2 + 2] - m_scry, "" + ((int) (m_Part[t_ID2 + 9])), 1.0f, 1.0f);
                }
                //DECAY
                m_Part[t_ID2 + 7] = m_Part[t_ID2 + 7] - 0.03f;
                // Alpha falls by 0.03 per update, so a particle that starts at 1.0 is freed after
                // 34 updates.
                if (m_Part[t_ID2 + 7] < 0.0f) {
                    m_Part[t_ID2] = 0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Runs one update of a fight round: background and camera, then every arena cell (bomb fuses,
     * blasts, flames, leftover tiles and items), then every fighter (pickups, input or CPU,
     * movement, bomb drops, kicks and remote triggers), then the round clock, the HUD, the win or
     * draw banner, the READY countdown and particles. The cell pass runs first because it both
     * counts each owner's live bombs and kills fighters inside flames, which the fighter pass then
     * reads.
     */
    public final int p_Game(){
        p_Clear(-1,-1,-1);
        // Theme setting 6 ("Random") uses the world p_LoadGame drew for this round.
        m_Theme=m_Set[17];
        if(m_Set[17]==6){
            m_Theme=m_World;
        }
        // About once every ten seconds at 60 updates per second the background target moves to a
        // new dark colour, which p_Clear fades toward.
        if(bb_random.g_Rnd2(0.0f,600.0f)<1.0f){
            m_bgrA=bb_random.g_Rnd2(0.0f,80.0f);
            m_bggA=bb_random.g_Rnd2(0.0f,80.0f);
            m_bgbA=bb_random.g_Rnd2(0.0f,80.0f);
        }
        // The camera moves 1/8 of the way to its aim each update.
        float t_dx=(m_scrx-m_aimx)/8.0f;
        float t_dy=(m_scry-m_aimy)/8.0f;
        m_scrx-=t_dx;
        m_scry-=t_dy;
        p_AnalogueControl();
        p_ResetDraw();
        // Tile size: fit the grid into the screen below the 32px status bar
        float t_bsx=bb_.g_jscrw/(m_gw+1);
        // Example: a 480 by 320 logical screen with a 17 by 9 cell arena gives 480/17 or about
        // 28.2 across and 288/9 or 32 down, so the tile size is about 28.2.
        float t_bsy=(bb_.g_jscrh-32.0f)/(m_gh+1);
        float t_bs=t_bsx;
        if(t_bsy<t_bsx){
            t_bs=t_bsy;
        }
        // The origin centres the arena; cells are drawn centred on x*size plus the origin, so the
        // base rectangle spans from the centre of the first cell to the centre of the last.
        float t_ox=bb_.g_jscrw/2.0f-m_gw*(t_bs/2.0f);
        float t_oy=(bb_.g_jscrh+32.0f)/2.0f-m_gh*(t_bs/2.0f);
        if(m_Theme==0){
            p_SetCol(0.0f,120.0f,0.0f,1.0f);
        }else{
            if(m_Theme==1){
                p_SetCol(30.0f,30.0f,80.0f,1.0f);
            }else{
                if(m_Theme==2){
                    p_SetCol(40.0f,100.0f,40.0f,1.0f);
                }else{
                    if(m_Theme==3){
                        p_SetCol(140.0f,140.0f,40.0f,1.0f);
                    }else{
                        if(m_Theme==4){
                            p_SetCol(60.0f,30.0f,0.0f,1.0f);
                        }else{
                            if(m_Theme==5){
                                p_SetCol(180.0f,80.0f,80.0f,1.0f);
                            }
                        }
                    }
                }
            }
        }
        p_Rect(t_ox,t_oy,m_gw*t_bs,m_gh*t_bs);
        p_ResetDraw();
        // Tile art is 32 units, so this scale matches the tile size.
        p_SetSize(t_bs/32.0f,-3717.0f);
        m_x=0;
        while(m_x<=m_gw){
            m_y=0;
            while(m_y<=m_gh){
                // Each grid cell holds 10 floats
                int t_ptr=(m_y*100+m_x)*10;
                // A kicked bomb starts one cell behind its new cell and the offset shrinks by 0.15
                // per update, so it glides across in about 7 updates.
                if(m_grid[t_ptr+1]<0.0f){
                    m_grid[t_ptr+1]=m_grid[t_ptr+1]+0.15f;
                    if(m_grid[t_ptr+1]>0.0f){
                        m_grid[t_ptr+1]=0.0f;
                    }
                }
                if(m_grid[t_ptr+1]>0.0f){
                    m_grid[t_ptr+1]=m_grid[t_ptr+1]-0.15f;
                    if(m_grid[t_ptr+1]<0.0f){
                        m_grid[t_ptr+1]=0.0f;
                    }
                }
                if(m_grid[t_ptr+2]<0.0f){
                    m_grid[t_ptr+2]=m_grid[t_ptr+2]+0.15f;
                    if(m_grid[t_ptr+2]>0.0f){
                        m_grid[t_ptr+2]=0.0f;
                    }
                }
                if(m_grid[t_ptr+2]>0.0f){
                    m_grid[t_ptr+2]=m_grid[t_ptr+2]-0.15f;
                    if(m_grid[t_ptr+2]<0.0f){
                        m_grid[t_ptr+2]=0.0f;
                    }
                }
                // Screen position of the cell including any slide offset; flame hit tests below
                // compare fighter positions with it.
                float t_xx=(m_x+m_grid[t_ptr+1])*t_bs+t_ox;
                float t_yy=(m_y+m_grid[t_ptr+2])*t_bs+t_oy;
                // Tiles 1 to 99 come from the world sheet, frame tile-1+theme*8, so each theme has
                // 8 tile frames; for example tile 2 in theme 3 is frame 25.
                if(m_grid[t_ptr]>0.0f && m_grid[t_ptr]<100.0f){
                    p_DrawImg(1,t_xx,t_yy,m_grid[t_ptr]-1.0f+m_Theme*8);
                }
                // A leftover tile under a flame is drawn too, and once the cell is neither a bomb
                // nor a flame it becomes the cell's tile.
                if(m_grid[t_ptr+9]>0.0f && m_grid[t_ptr+9]<100.0f){
                    p_DrawImg(1,t_xx,t_yy,m_grid[t_ptr+9]-1.0f+m_Theme*8);
                    if(m_grid[t_ptr]<100.0f || m_grid[t_ptr]>200.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                // Items use the item sheet at frame tile-201+24; for example 203 is frame 26, the
                // same frames the shop shows.
                if(m_grid[t_ptr]>200.0f && m_grid[t_ptr]<300.0f){
                    p_DrawImg(2,t_xx,t_yy,m_grid[t_ptr]-201.0f+24.0f);
                }
                if(m_grid[t_ptr+9]>200.0f && m_grid[t_ptr+9]<300.0f){
                    p_DrawImg(2,t_xx,t_yy,m_grid[t_ptr+9]-201.0f+24.0f);
                    if(m_grid[t_ptr]<100.0f || m_grid[t_ptr]>200.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                // Flame that does not hurt. The frame is (timer/10 + set*8) mod 64, giving 8
                // animation sets of 8 frames, and the timer also drives alpha. At 2 per update
                // from 79 it lasts 40 updates, then the leftover tile at +9 takes the cell.
                if(m_grid[t_ptr]==103.0f){
                    m_s=(int)(m_grid[t_ptr+5]/10.0f);
                    m_s=(int)((m_s+m_grid[t_ptr+3]*8.0f)%64.0f);
                    if(m_s<0){
                        m_s+=64;
                    }
                    p_Alpha(m_grid[t_ptr+5]/80.0f);
                    p_SetRot(m_grid[t_ptr+4]);
                    p_DrawImg(3,t_xx,t_yy,m_s);
                    p_SetRot(0.0f);
                    p_Alpha(1.0f);
                    // Flames stop aging while paused or after the game is quit, so they freeze on
                    // screen.
                    if(m_Paused==0 && m_EndofGame==0){
                        m_grid[t_ptr+5]=m_grid[t_ptr+5]-2.0f;
                    }
                    if(m_grid[t_ptr+5]<0.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                // Flame that kills. For the first part of its life (timer above 20, about 30
                // updates) any living fighter whose screen position lies within half a tile of the
                // cell is hit.
                if(m_grid[t_ptr]==102.0f){
                    m_s=(int)(m_grid[t_ptr+5]/10.0f);
                    m_s=(int)((m_s+m_grid[t_ptr+3]*8.0f)%64.0f);
                    if(m_s<0){
                        m_s+=64;
                    }
                    p_Alpha(m_grid[t_ptr+5]/80.0f);
                    p_SetRot(m_grid[t_ptr+4]);
                    p_DrawImg(3,t_xx,t_yy,m_s);
                    p_SetRot(0.0f);
                    p_Alpha(1.0f);
                    // Each cell checks every fighter's stored screen position, so the check uses
                    // positions from the previous update's fighter pass.
                    if(m_grid[t_ptr+5]>20.0f){
                        m_m=1;
                        while(m_m<=32){
                            if(m_plr[m_m*50]==1.0f && bb_math.g_Abs2(m_plr[m_m*50+8]-t_xx)<0.5f*t_bs && bb_math.g_Abs2(m_plr[m_m*50+9]-t_yy)<0.5f*t_bs){
                                // Without a shield the fighter starts dying: state 60 counts down
                                // in the fighter pass.
                                if(m_plr[m_m*50+23]<1.0f){
                                    m_plr[m_m*50]=60.0f;
                                    p_PlaySFX(4,1.0f,1.0f,0.0f);
                                    // With the shop on, a death scatters money: each empty inner
                                    // cell within 5 cells of the fighter has a 1-in-7 chance of a
                                    // 204 tile, since p_Rand(0,6) gives 7 values.
                                    if(m_Set[6]==0){
                                        for(int t_xx2=(int)(m_plr[m_m*50+1]-5.0f);t_xx2<=m_plr[m_m*50+1]+5.0f;t_xx2++){
                                            for(int t_yy2=(int)(m_plr[m_m*50+2]-5.0f);t_yy2<=m_plr[m_m*50+2]+5.0f;t_yy2++){
                                                if(t_xx2>0 && t_yy2>0 && t_xx2<m_gw && t_yy2<m_gh){
                                                    if(m_grid[(t_yy2*100+t_xx2)*10]==0.0f){
                                                        if(p_Rand(0.0f,6.0f)<1){
                                                            m_grid[(t_yy2*100+t_xx2)*10]=204.0f;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A full shield of 120 absorbs the hit and drops to 119, which
                                // starts it running out. Any positive shield protects, but the
                                // sound plays only on the first hit.
                                if(m_plr[m_m*50+23]>0.0f){
                                    if(m_plr[m_m*50+23]==120.0f){
                                        m_plr[m_m*50+23]=119.0f;
                                        p_PlaySFX(18,1.0f,1.0f,0.0f);
                                    }
                                }
                            }
                            m_m++;
                        }
                    }
                    if(m_Paused==0 && m_EndofGame==0){
                        m_grid[t_ptr+5]=m_grid[t_ptr+5]-2.0f;
                    }
                    if(m_grid[t_ptr+5]<0.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                // Blast spreading. The progress counter rises by one each update and the reach is
                // half of it, so a range-2 bomb hits one cell each way at progress 2 and 3 and two
                // cells at 4. Each update the arms are walked again from the centre.
                if(m_grid[t_ptr]==101.0f){
                    m_grid[t_ptr+8]=m_grid[t_ptr+8]+1.0f;
                    // Blast spreads in four directions until it hits something
                    m_a=1;
                    m_b=1;
                    m_c=1;
                    m_d=1;
                    m_f=(int)(m_grid[t_ptr+8]/2.0f);
                    m_e=1;
                    while(m_e<=m_f){
                        int t_by;
                        int t_bx;
                        if(m_a==1){
                            t_by=m_y;
                            t_bx=m_x-m_e;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                // An arm passes over empty cells and killing flames but stops
                                // after the first other tile, which is still hit; a block
                                // therefore takes the blast but shields what lies behind it.
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_a=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        if(m_b==1){
                            t_by=m_y;
                            t_bx=m_x+m_e;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_b=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        if(m_c==1){
                            t_by=m_y-m_e;
                            t_bx=m_x;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_c=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        if(m_d==1){
                            t_by=m_y+m_e;
                            t_bx=m_x;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_d=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        m_e++;
                    }
                    p_DrawImg(2,t_xx,t_yy,15.0f);
                    // When progress reaches twice the range the centre itself becomes a killing
                    // flame with the timer set when the bomb exploded.
                    if(m_grid[t_ptr+8]>=m_grid[t_ptr+7]*2.0f){
                        m_grid[t_ptr]=102.0f;
                    }
                }
                // Live bomb: sparks fly from the fuse on about half the updates, and its frame
                // counts down with the timer from 7 to 0.
                if(m_grid[t_ptr]==100.0f){
                    if(bb_random.g_Rnd2(0.0f,3.0f)<1.5f){
                        p_ThrowParticle(t_xx,t_yy-0.45f*t_bs,2,3,bb_random.g_Rnd2(-45.0f,45.0f),bb_random.g_Rnd2(3.0f,6.0f));
                    }
                    m_s=(int)(m_grid[t_ptr+5]/10.0f);
                    // +3 holds the owner's m_plr base, so this adds one to the owner's live bomb
                    // count, which the fighter pass reads and then resets every update. Random
                    // bombs have owner 0, so they count in slot 0, which is never a fighter.
                    m_plr[(int)(m_grid[t_ptr+3]+16.0f)]=m_plr[(int)(m_grid[t_ptr+3]+16.0f)]+1.0f;
                    if(m_Paused==0 && m_EndofGame==0){
                        // The timer falls by the fuse speed: 0.5 from 79 takes 158 updates, a bit
                        // over 2.5 seconds.
                        m_grid[t_ptr+5]=m_grid[t_ptr+5]-m_grid[t_ptr+6];
                    }
                    // On explosion +3 is reused for a random flame animation set, 17 particles
                    // burst out, one of sounds 6 to 10 plays at a random pitch, and the cell
                    // starts spreading.
                    if(m_grid[t_ptr+5]<0.0f){
                        m_grid[t_ptr+3]=bb_random.g_Rnd2(0.0f,7.9f);
                        m_e=0;
                        while(m_e<=16){
                            p_ThrowParticle(t_xx,t_yy,(int)bb_random.g_Rnd2(1.0f,2.0f),(int)bb_random.g_Rnd2(1.0f,3.0f),-3717.0f,-3717.0f);
                            m_e++;
                        }
                        p_Bang(m_x,m_y);
                        m_grid[t_ptr]=101.0f;
                        m_grid[t_ptr+8]=0.0f;
                        m_grid[t_ptr+5]=79.0f;
                        p_PlaySFX((int)bb_random.g_Rnd2(6.0f,10.99f),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
                    }
                    p_DrawImg(2,t_xx,t_yy,m_s);
                }
                m_y++;
            }
            m_x++;
        }
        int t_aliveCount=0;
        int t_winner=0;
        int t_winnerID=0;
        // Stays 1 only when no present fighter has a controller of -10 or higher, so a round with
        // only CPU fighters left runs its clock faster.
        int t_onlyAI=1;
        m_n=1;
        while(m_n<=32){
            m_p=m_n*50;
            p_SetRot(0.0f);
            if(m_plr[m_p]>0.0f && m_plr[m_p+11]>-10.0f){
                t_onlyAI=0;
            }
            // Dying fighters count down; while above 30 they still count as alive and as the
            // winner, so a fighter who dies in the last half second of a rival's death can still
            // tie. They are drawn spinning and growing with particles, and removed at 2.
            if(m_plr[m_p]>1.0f){
                if(m_plr[m_p]>30.0f){
                    t_aliveCount++;
                    t_winner=m_n;
                    t_winnerID=(int)(m_plr[m_p+49]*50.0f);
                }
                m_plr[m_p]=m_plr[m_p]-1.0f;
                float t_xx3=(m_plr[m_p+1]+m_plr[m_p+3])*t_bs+t_ox;
                float t_yy3=(m_plr[m_p+2]+m_plr[m_p+4])*t_bs+t_oy;
                p_ResetDraw();
                p_SetSize(t_bs/32.0f,-3717.0f);
                if(m_p!=1){
                    p_SetRot(m_plr[m_p]*16.0f);
                    p_SetSize(t_bs/48.0f+m_plr[m_p]/90.0f,-3717.0f);
                }
                m_s=(int)(m_plr[m_p+5]*4.0f+m_plr[m_p+6]%4.0f);
                p_DrawImg((int)(m_plr[m_p+10]+10.0f),t_xx3,t_yy3,m_s);
                p_ThrowParticle(t_xx3,t_yy3,(int)bb_random.g_Rnd2(1.0f,2.99f),(int)bb_random.g_Rnd2(1.0f,3.99f),-3717.0f,-3717.0f);
                if(m_plr[m_p]==2.0f){
                    m_plr[m_p]=0.0f;
                }
            }
            // Living fighter: it counts toward the winner, and m_i is the base of its linked slot
            // record, which holds money and the button latch.
            if(m_plr[m_p]==1.0f){
                p_ResetDraw();
                p_SetSize(t_bs/32.0f,-3717.0f);
                t_aliveCount++;
                t_winner=m_n;
                t_winnerID=(int)(m_plr[m_p+49]*50.0f);
                m_i=(int)(m_plr[m_p+49]*50.0f);
                float t_xx4=(m_plr[m_p+1]+m_plr[m_p+3])*t_bs+t_ox;
                float t_yy4=(m_plr[m_p+2]+m_plr[m_p+4])*t_bs+t_oy;
                // The cell wraps like p_GetMatrix, with a negative remainder moved back into
                // range.
                m_x=(int)(m_plr[m_p+1]%(m_gw+1));
                m_y=(int)(m_plr[m_p+2]%(m_gh+1));
                if(m_x<0){
                    m_x=m_gw+1+m_x;
                }
                if(m_y<0){
                    m_y=m_gh+1+m_y;
                }
                m_plr[m_p+7]=(m_y*100+m_x)*10;
                // Pickups: 201 one more bomb (up to 16), 202 one more range (up to 8), 203 speed
                // +0.015 (up to 0.15), 204 one coin to the slot record, which stays on the floor
                // when the record already holds 99, 205 kick mode, 206 remote mode, 207 rapid mode
                // with at least 3 bombs, 208 a full shield, 209 pass-through mode.
                float t_pickup=m_grid[(int)m_plr[m_p+7]];
                if(t_pickup==201.0f){
                    m_plr[m_p+15]=m_plr[m_p+15]+1.0f;
                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                    p_PlaySFX(11,1.0f,1.0f,0.0f);
                }else{
                    if(t_pickup==202.0f){
                        m_plr[m_p+18]=m_plr[m_p+18]+1.0f;
                        m_grid[(int)m_plr[m_p+7]]=0.0f;
                        p_PlaySFX(12,1.0f,1.0f,0.0f);
                    }else{
                        if(t_pickup==203.0f){
                            m_plr[m_p+12]=m_plr[m_p+12]+0.015f;
                            m_grid[(int)m_plr[m_p+7]]=0.0f;
                            p_PlaySFX(13,1.0f,1.0f,0.0f);
                        }else{
                            if(t_pickup==204.0f){
                                if(m_Player[m_i+6]<99){
                                    m_Player[m_i+6]=m_Player[m_i+6]+1;
                                    p_PlaySFX(1,1.0f,1.0f,0.0f);
                                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                                }
                            }else{
                                if(t_pickup==205.0f){
                                    m_plr[m_p+20]=1.0f;
                                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                                    p_PlaySFX(16,1.0f,1.0f,0.0f);
                                }else{
                                    if(t_pickup==206.0f){
                                        m_plr[m_p+20]=2.0f;
                                        m_grid[(int)m_plr[m_p+7]]=0.0f;
                                        p_PlaySFX(16,1.0f,1.0f,0.0f);
                                    }else{
                                        if(t_pickup==207.0f){
                                            m_plr[m_p+20]=3.0f;
                                            m_grid[(int)m_plr[m_p+7]]=0.0f;
                                            p_PlaySFX(16,1.0f,1.0f,0.0f);
                                            if(m_plr[m_p+15]<3.0f){
                                                m_plr[m_p+15]=3.0f;
                                                p_PlaySFX(11,1.0f,1.0f,0.0f);
                                            }
                                        }else{
                                            if(t_pickup==208.0f){
                                                if(m_plr[m_p+23]<120.0f){
                                                    p_PlaySFX(17,1.0f,1.0f,0.0f);
                                                }
                                                if(m_plr[m_p+23]>0.0f){
                                                    p_PlaySFX(13,1.0f,1.0f,0.0f);
                                                }
                                                m_plr[m_p+23]=120.0f;
                                                m_grid[(int)m_plr[m_p+7]]=0.0f;
                                            }else{
                                                if(t_pickup==209.0f){
                                                    m_plr[m_p+20]=4.0f;
                                                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                                                    p_PlaySFX(19,1.0f,1.0f,0.0f);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Caps apply after every pickup, so extra bombs, range or speed above the limit
                // have no effect.
                if(m_plr[m_p+15]>16.0f){
                    m_plr[m_p+15]=16.0f;
                }
                if(m_plr[m_p+18]>8.0f){
                    m_plr[m_p+18]=8.0f;
                }
                if(m_plr[m_p+12]>0.15f){
                    m_plr[m_p+12]=0.15f;
                }
                p_GetMatrix((int)m_plr[m_p+1],(int)m_plr[m_p+2]);
                boolean t_canUp=true;
                boolean t_canDown=true;
                boolean t_canLeft=true;
                boolean t_canRight=true;
                // A blocking side stops movement only once the fighter is at or past the cell
                // centre toward it, so a fighter offset away from a wall can still move back to
                // the centre.
                if(p_isSolid(m_mat[2],m_p)!=0){
                    if(m_plr[m_p+4]<0.1f){
                        t_canUp=false;
                    }
                }
                if(p_isSolid(m_mat[8],m_p)!=0){
                    if(m_plr[m_p+4]>-0.1f){
                        t_canDown=false;
                    }
                }
                if(p_isSolid(m_mat[4],m_p)!=0){
                    if(m_plr[m_p+3]<0.1f){
                        t_canLeft=false;
                    }
                }
                if(p_isSolid(m_mat[6],m_p)!=0){
                    if(m_plr[m_p+3]>-0.1f){
                        t_canRight=false;
                    }
                }
                m_bu=0;
                m_bd=0;
                m_bl=0;
                m_br=0;
                m_ba=0;
                m_bb=0;
                // People (controllers -1 to 3) read their own controller; CPU fighters use -10 and
                // go to p_DoAI below.
                if(m_plr[m_p+11]>-2.0f){
                    m_bu=p_PlayKey(0,1,(int)m_plr[m_p+11]);
                    m_bd=p_PlayKey(8,1,(int)m_plr[m_p+11]);
                    m_bl=p_PlayKey(3,1,(int)m_plr[m_p+11]);
                    m_br=p_PlayKey(5,1,(int)m_plr[m_p+11]);
                    m_ba=p_PlayKey(10,1,(int)m_plr[m_p+11]);
                    m_bb=p_PlayKey(11,1,(int)m_plr[m_p+11]);
                }
                if(m_plr[m_p+11]<-9.0f){
                    p_DoAI();
                    // A CPU fighter picks a new target now and then (2 in 180 per update) or when
                    // it has none: a random cell, or the cell of a random other living fighter.
                    if(bb_random.g_Rnd2(0.0f,180.0f)<2.0f || m_plr[m_p+46]==0.0f){
                        m_plr[m_p+46]=(float)Math.floor(bb_random.g_Rnd2(1.0f,m_gw));
                        m_plr[m_p+47]=(float)Math.floor(bb_random.g_Rnd2(1.0f,m_gh));
                        m_e=(int)bb_random.g_Rnd2(1.0f,32.9f);
                        if(m_plr[m_e*50]==1.0f && m_e!=m_n){
                            m_plr[m_p+46]=m_plr[m_e*50+1];
                            m_plr[m_p+47]=m_plr[m_e*50+2];
                        }
                    }
                }
                // No fighter acts during READY, while paused or after quitting.
                if(m_Started!=0 || m_Paused!=0 || m_EndofGame!=0){
                    m_bu=0;
                    m_bd=0;
                    m_bl=0;
                    m_br=0;
                    m_ba=0;
                    m_bb=0;
                }
                // In kick mode, holding action stops walking so the direction buttons kick the
                // last bomb instead.
                m_d=1;
                if(m_plr[m_p+20]==1.0f){
                    if(m_ba!=0){
                        m_d=0;
                    }
                }
                // Only the first direction pressed counts, in the order up, down, left, right.
                // Moving along one axis also pulls the other offset back toward 0 when a wall is
                // on that side, so the fighter lines up with the corridor.
                m_m=0;
                if(m_bu!=0){
                    if(t_canUp==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=2.0f;
                                m_plr[m_p+4]=m_plr[m_p+4]-m_plr[m_p+12];
                                if(p_isSolid(m_mat[4],m_p)!=0){
                                    if(m_plr[m_p+3]<0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]+m_plr[m_p+12];
                                        if(m_plr[m_p+3]>0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[6],m_p)!=0){
                                    if(m_plr[m_p+3]>0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]-m_plr[m_p+12];
                                        if(m_plr[m_p+3]<0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_bd!=0){
                    if(t_canDown==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=3.0f;
                                m_plr[m_p+4]=m_plr[m_p+4]+m_plr[m_p+12];
                                if(p_isSolid(m_mat[4],m_p)!=0){
                                    if(m_plr[m_p+3]<0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]+m_plr[m_p+12];
                                        if(m_plr[m_p+3]>0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[6],m_p)!=0){
                                    if(m_plr[m_p+3]>0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]-m_plr[m_p+12];
                                        if(m_plr[m_p+3]<0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_bl!=0){
                    if(t_canLeft==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=1.0f;
                                m_plr[m_p+3]=m_plr[m_p+3]-m_plr[m_p+12];
                                if(p_isSolid(m_mat[2],m_p)!=0){
                                    if(m_plr[m_p+4]<0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]+m_plr[m_p+12];
                                        if(m_plr[m_p+4]>0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[8],m_p)!=0){
                                    if(m_plr[m_p+4]>0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]-m_plr[m_p+12];
                                        if(m_plr[m_p+4]<0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_br!=0){
                    if(t_canRight==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=0.0f;
                                m_plr[m_p+3]=m_plr[m_p+3]+m_plr[m_p+12];
                                if(p_isSolid(m_mat[2],m_p)!=0){
                                    if(m_plr[m_p+4]<0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]+m_plr[m_p+12];
                                        if(m_plr[m_p+4]>0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[8],m_p)!=0){
                                    if(m_plr[m_p+4]>0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]-m_plr[m_p+12];
                                        if(m_plr[m_p+4]<0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Walking frames advance 0.15 per update through 4 frames; the frame drawn is
                // facing*4 + step, so facing up (2) at step 1.3 gives frame 9.
                if(m_m==1){
                    m_plr[m_p+6]=(m_plr[m_p+6]+0.15f)%4.0f;
                }
                if(m_m==0){
                    m_plr[m_p+6]=0.0f;
                }
                // May this player drop another bomb?
                m_d=0;
                // A new bomb is allowed only while live bombs are under the capacity.
                if(m_plr[m_p+16]<m_plr[m_p+15]){
                    m_d=1;
                }
                // Kick and remote modes allow one live bomb at a time.
                if(m_plr[m_p+20]==1.0f || m_plr[m_p+20]==2.0f){
                    if(m_plr[m_p+16]>0.0f){
                        m_d=0;
                    }
                }
                // The fighter's own cell must be empty, so no bomb goes on a bomb, flame or item,
                // and the action latch must be free, so holding action drops one bomb.
                if(m_mat[5]==0){
                    if(m_d==1){
                        if(m_ba!=0){
                            if(m_Player[m_i+2]==0){
                                m_Player[m_i+2]=1;
                                // Rapid mode frees the latch at once, so holding action drops a
                                // bomb on every update the capacity allows.
                                if(m_plr[m_p+20]==3.0f){
                                    m_Player[m_i+2]=0;
                                }
                                // Pass-through mode ends when its fighter drops a bomb.
                                if(m_plr[m_p+20]==4.0f){
                                    m_plr[m_p+20]=0.0f;
                                }
                                m_grid[(int)m_plr[m_p+7]]=100.0f;
                                p_PlaySFX(5,1.0f,1.0f,0.0f);
                                // The owner's m_plr base is stored so the cell pass can count this
                                // bomb against its owner.
                                m_grid[(int)(m_plr[m_p+7]+3.0f)]=m_p;
                                m_grid[(int)(m_plr[m_p+7]+5.0f)]=79.0f;
                                m_grid[(int)(m_plr[m_p+7]+6.0f)]=m_plr[m_p+17];
                                m_grid[(int)(m_plr[m_p+7]+7.0f)]=m_plr[m_p+18];
                                m_grid[(int)(m_plr[m_p+7]+8.0f)]=0.0f;
                                // The last bomb's cell is kept for kicking and remote triggering.
                                m_plr[m_p+21]=m_plr[m_p+1];
                                m_plr[m_p+22]=m_plr[m_p+2];
                            }
                        }
                    }
                }
                if(m_ba==0){
                    m_Player[m_i+2]=0;
                }
                // Remote mode: a fresh press while a bomb is live sets its timer to 1, so it goes
                // off on the third update after (1, 0.5, 0, then below 0). Only people can
                // trigger, and only bombs on inner cells.
                if(m_ba==1){
                    if(m_plr[m_p+20]==2.0f){
                        if(m_plr[m_p+11]>-10.0f){
                            if(m_Player[m_i+2]==0){
                                if(m_plr[m_p+16]>0.0f){
                                    m_Player[m_i+2]=1;
                                    m_x=(int)m_plr[m_p+21];
                                    m_y=(int)m_plr[m_p+22];
                                    if(m_x>0 && m_y>0 && m_x<m_gw && m_y<m_gh){
                                        if(m_grid[(m_y*100+m_x)*10]==100.0f){
                                            if(m_grid[(m_y*100+m_x)*10+5]>1.0f){
                                                m_grid[(m_y*100+m_x)*10+5]=1.0f;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_ba==1){
                    // Kick mode: holding action with a direction pushes the last bomb one cell
                    // that way, if it is still where it was dropped, is not already sliding and
                    // the next cell is empty by the stricter rule for player -1.
                    if(m_plr[m_p+20]==1.0f && m_plr[m_p+11]>-10.0f){
                        m_x=(int)m_plr[m_p+21];
                        m_y=(int)m_plr[m_p+22];
                        if(m_x>0 && m_y>0 && m_x<m_gw && m_y<m_gh){
                            if(m_grid[(m_y*100+m_x)*10]==100.0f){
                                if(m_grid[(m_y*100+m_x)*10+1]==0.0f){
                                    if(m_grid[(m_y*100+m_x)*10+2]==0.0f){
                                        // Kick the bomb one cell in the pressed direction
                                        if(p_isSolid((int)m_grid[(m_y*100+(m_x-1))*10],-1)==0 && m_bl!=0){
                                            m_g=m_y;
                                            m_f=m_x-1;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            // The slide offset starts at one cell back toward the
                                            // old cell so the bomb is drawn where it was and
                                            // glides forward.
                                            m_grid[(m_g*100+m_f)*10+1]=1.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=0.0f;
                                            // The remembered cell follows the bomb, so holding on
                                            // keeps kicking it once each glide ends.
                                            m_plr[m_p+21]=m_plr[m_p+21]-1.0f;
                                            // Direction flags are cleared so the kick does not
                                            // also move the fighter this update.
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                        if(p_isSolid((int)m_grid[(m_y*100+(m_x+1))*10],-1)==0 && m_br!=0){
                                            m_g=m_y;
                                            m_f=m_x+1;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            m_plr[m_p+21]=m_plr[m_p+21]+1.0f;
                                            m_grid[(m_g*100+m_f)*10+1]=-1.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=0.0f;
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                        if(p_isSolid((int)m_grid[((m_y-1)*100+m_x)*10],-1)==0 && m_bu!=0){
                                            m_g=m_y-1;
                                            m_f=m_x;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            m_plr[m_p+22]=m_plr[m_p+22]-1.0f;
                                            m_grid[(m_g*100+m_f)*10+1]=0.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=1.0f;
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                        if(p_isSolid((int)m_grid[((m_y+1)*100+m_x)*10],-1)==0 && m_bd!=0){
                                            m_g=m_y+1;
                                            m_f=m_x;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            m_plr[m_p+22]=m_plr[m_p+22]+1.0f;
                                            m_grid[(m_g*100+m_f)*10+1]=0.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=-1.0f;
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Live bombs are recounted in the next update's cell pass, so the count is cleared
                // after use here.
                m_plr[m_p+16]=0.0f;
                // An offset past half a cell moves the fighter into the next cell and keeps the
                // remainder, so the drawn position does not jump: x 3 with offset 0.55 becomes x 4
                // with offset -0.45.
                if(m_plr[m_p+3]<-0.5f){
                    m_plr[m_p+3]=m_plr[m_p+3]+1.0f;
                    m_plr[m_p+1]=m_plr[m_p+1]-1.0f;
                }
                if(m_plr[m_p+3]>0.5f){
                    m_plr[m_p+3]=m_plr[m_p+3]-1.0f;
                    m_plr[m_p+1]=m_plr[m_p+1]+1.0f;
                }
                if(m_plr[m_p+4]<-0.5f){
                    m_plr[m_p+4]=m_plr[m_p+4]+1.0f;
                    m_plr[m_p+2]=m_plr[m_p+2]-1.0f;
                }
                if(m_plr[m_p+4]>0.5f){
                    m_plr[m_p+4]=m_plr[m_p+4]-1.0f;
                    m_plr[m_p+2]=m_plr[m_p+2]+1.0f;
                }
                m_s=(int)(m_plr[m_p+5]*4.0f+m_plr[m_p+6]%4.0f);
                p_ResetDraw();
                p_SetSize(t_bs/32.0f,-3717.0f);
                // In pass-through mode the fighter is drawn as a faint image cycling frames 17 to
                // 19 every 250 ms in place of its character.
                if(m_plr[m_p+20]!=4.0f){
                    p_DrawImg((int)(m_plr[m_p+10]+10.0f),t_xx4,t_yy4,m_s);
                }
                if(m_plr[m_p+20]==4.0f){
                    p_Alpha(0.4f);
                    p_DrawImg(2,t_xx4,t_yy4,bb_app.g_Millisecs()/250%3+17);
                    p_Alpha(1.0f);
                }
                // Shield: 120 is held and shown steadily until a flame hits; from 119 it falls by
                // 2 per update and blinks every 5 updates, running out after about 59 updates, and
                // values under 2 count as none.
                if(m_plr[m_p+23]<2.0f){
                    m_plr[m_p+23]=0.0f;
                }
                if(m_plr[m_p+23]>0.0f){
                    p_Alpha(0.3f);
                    if(m_plr[m_p+23]<120.0f){
                        p_Alpha(0.6f);
                        m_plr[m_p+23]=m_plr[m_p+23]-1.0f;
                    }
                    if(m_plr[m_p+23]/10.0f%2.0f<1.0f){
                        p_SetSize(t_bs/24.0f,-3717.0f);
                        p_DrawImg(2,t_xx4,t_yy4,16.0f);
                        p_SetSize(t_bs/32.0f,-3717.0f);
                    }
                    if(m_plr[m_p+23]<120.0f){
                        m_plr[m_p+23]=m_plr[m_p+23]-1.0f;
                    }
                }
                // Screen position saved for the flame hit tests in the next cell pass.
                m_plr[m_p+8]=t_xx4;
                m_plr[m_p+9]=t_yy4;
            }
            m_n++;
        }
        // The clock runs only with a round timer set, after READY and while playing, at 1 per
        // update, or 10 when only CPU fighters remain.
        if(m_Set[7]>0 && m_Paused==0 && m_EndofGame==0 && m_Started==0){
            m_GameTime--;
            if(t_onlyAI==1){
                m_GameTime-=9;
            }
            // Beeps sound when the clock lands exactly on 5, 4, 3, 2 or 1 seconds left.
            if(m_GameTime==300 || m_GameTime==240 || m_GameTime==180 || m_GameTime==120 || m_GameTime==60){
                p_PlaySFX(3,2.0f,1.0f,0.0f);
            }
            if(m_GameTime<0){
                // Time is up: random bombs start dropping
                m_GameTime=0;
                // Each update there is a 1-in-10 chance of a bomb on a random empty cell, with
                // owner 0, fuse speed 0.5 and range 6.
                if(bb_random.g_Rnd2(0.0f,10.0f)<1.0f){
                    m_x=(int)bb_random.g_Rnd2(0.0f,m_gw);
                    m_y=(int)bb_random.g_Rnd2(0.0f,m_gh);
                    m_a=(m_y*100+m_x)*10;
                    if(m_grid[m_a]==0.0f){
                        m_grid[m_a]=100.0f;
                        p_PlaySFX(13,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
                        m_grid[m_a+3]=0.0f;
                        m_grid[m_a+5]=79.0f;
                        m_grid[m_a+6]=0.5f;
                        m_grid[m_a+7]=6.0f;
                        m_grid[m_a+8]=0.0f;
                    }
                }
            }
        }
        if(m_ScreenshotMode==0){
            if(m_Set[7]>0){
                p_ResetDraw();
                // A dot orbits the clock once per second, driven by the updates within the second,
                // and grows during the last ten updates of each second.
                m_r=m_GameTime%60;
                m_s=3;
                if(m_r<10){
                    m_s=10-m_r+3;
                }
                if(m_GameTime>0){
                    p_SetCol(100.0f,255.0f,100.0f,0.5f);
                    p_Oval(bb_.g_jscrw-32.0f+(float)Math.sin(m_r*6*bb_std_lang.D2R)*20.0f,24.0f-(float)Math.cos(m_r*6*bb_std_lang.D2R)*20.0f,m_s,m_s);
                }
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                if(m_GameTime<300){
                    p_SetCol(255.0f,180.0f,180.0f,1.0f);
                }
                if(m_GameTime==0){
                    p_SetCol(255.0f,50.0f,50.0f,1.0f);
                }
                p_SetSize(1.5f,-3717.0f);
                // Updates become seconds, minutes and seconds; for example 3605 shows as "1:00".
                m_t=m_GameTime/60;
                if(m_t<0){
                    m_t=0;
                }
                m_m=m_t/60;
                m_s=m_t%60;
                p_Text(bb_.g_jscrw-32.0f,24.0f,String.valueOf(m_m)+":"+p_rstr(m_s,2,"0"),1.0f,1.0f);
            }
            // HUD icons are spaced evenly for the joined slot records found among the fighters'
            // links, with the text gap halved on narrow spacing. Wins are shown, and with the shop
            // on money too.
            m_c=0;
            m_m=1;
            while(m_m<=32){
                m_i=(int)(m_plr[m_m*50+49]*50.0f);
                if(m_Player[m_i+1]==1){
                    m_c++;
                }
                m_m++;
            }
            m_h=(int)((bb_.g_jscrw-64.0f)/m_c/2.0f);
            m_g=24;
            if(m_h<64){
                m_g=12;
            }
            m_w=(int)(bb_.g_jscrw/2.0f-(m_c*m_h-m_h/2));
            m_m=1;
            while(m_m<=32){
                m_i=(int)(m_plr[m_m*50+49]*50.0f);
                if(m_i>0){
                    if(m_Player[m_i+1]>0){
                        m_x=m_w;
                        p_SetSize(0.75f,-3717.0f);
                        p_SetCol(255.0f,255.0f,255.0f,1.0f);
                        p_DrawImg(m_Player[m_i]+10,m_x,24.0f,0.0f);
                        if(m_Set[6]==0){
                            p_SetSize(2.0f,-3717.0f);
                            p_SetCol(100.0f,180.0f,255.0f,1.0f);
                            p_Text(m_x+m_g,16.0f,String.valueOf(m_Player[m_i+5]),1.0f,1.0f);
                            p_SetSize(1.5f,-3717.0f);
                            p_SetCol(255.0f,255.0f,100.0f,1.0f);
                            p_Text(m_x+m_g,32.0f,p_rstr(m_Player[m_i+6],2,"0"),1.0f,1.0f);
                        }
                        if(m_Set[6]==1){
                            p_SetSize(3.0f,-3717.0f);
                            p_SetCol(100.0f,180.0f,255.0f,1.0f);
                            p_Text(m_x+m_g,24.0f,String.valueOf(m_Player[m_i+5]),1.0f,1.0f);
                        }
                        m_w+=m_h*2;
                        m_x=m_w;
                    }
                }
                m_m++;
            }
        }
        // m_Dead counts frames with fewer than two players alive, except while paused or quitting,
        // and resets while two or more are alive. The tune stops at 4, beeps play at 5..45, and
        // after 180 frames mode 13 starts and the winner's win count goes up.
        if(t_aliveCount>1){
            m_Dead=0;
        }
        if(t_aliveCount<2){
            if(t_aliveCount==1){
                p_SetCol(0.0f,0.0f,160.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,40.0f);
                p_SetCol(0.0f,0.0f,80.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,38.0f);
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_SetSize(4.0f,-3717.0f);
                p_Text(bb_.g_jscrw/2.0f,24.0f,"Winner",1.0f,1.0f);
                p_SetSize(1.0f,-3717.0f);
                p_DrawImg((int)(10.0f+m_plr[t_winner*50+10]),bb_.g_jscrw*0.25f,24.0f,0.0f);
                p_DrawImg((int)(10.0f+m_plr[t_winner*50+10]),bb_.g_jscrw*0.75f,24.0f,4.0f);
            }
            if(t_aliveCount==0){
                p_SetCol(160.0f,0.0f,0.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,40.0f);
                p_SetCol(80.0f,0.0f,0.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,38.0f);
                p_SetCol(255.0f,180.0f,180.0f,1.0f);
                p_SetSize(4.0f,-3717.0f);
                p_Text(bb_.g_jscrw/2.0f,24.0f,"!!DRAW!!",1.0f,1.0f);
            }
            if(m_Paused==0 && m_EndofGame==0){
                m_Dead++;
            }
            if(m_Dead==4){
                p_StopTune();
            }
            if(m_Dead==5 || m_Dead==15 || m_Dead==25 || m_Dead==35 || m_Dead==45){
                p_PlaySFX(3,1.0f,1.0f,0.0f);
            }
            if(m_Dead>180){
                m_GameMode=13;
                m_Player[10]=0;
                if(t_aliveCount==1){
                    if(t_winner>0){
                        m_Player[t_winnerID+5]=m_Player[t_winnerID+5]+1;
                    }
                }
            }
        }
        // READY: the text drops from 240 units above the centre by 12 units per update and stays
        // at the centre once it gets there, 20 updates in.
        if(m_Started>0){
            p_ResetDraw();
            p_SetSize(4.0f,-3717.0f);
            m_Started--;
            m_s=(int)(bb_.g_jscrh/2.0f+480.0f-m_Started*12);
            if(m_s>bb_.g_jscrh/2.0f){
                m_s=(int)(bb_.g_jscrh/2.0f);
            }
            p_Text(bb_.g_jscrw/2.0f,m_s,"READY!",1.0f,1.0f);
            // Four updates before the end the next of three tunes starts; setting 24 remembers
            // which, so each round plays the next one.
            if(m_Started==4){
                m_Set[24]=(m_Set[24]+1)%3;
                if(m_Set[24]==0){
                    p_PlayTune("TuneA",1);
                }else{
                    if(m_Set[24]==1){
                        p_PlayTune("TuneB",1);
                    }else{
                        if(m_Set[24]==2){
                            p_PlayTune("TuneC",1);
                        }
                    }
                }
            }
            // The clock is reset on every READY update, to minutes*3600 + 5 updates; for example
            // timer setting 2 gives 7205.
            if(m_Started>0){
                m_GameTime=0;
                if(m_Set[7]==1){
                    m_GameTime=60*60+5;
                }
                if(m_Set[7]==2){
                    m_GameTime=2*60*60+5;
                }
                if(m_Set[7]==3){
                    m_GameTime=3*60*60+5;
                }
                if(m_Set[7]==4){
                    m_GameTime=5*60*60+5;
                }
                if(m_Set[7]==5){
                    m_GameTime=10*60*60+5;
                }
            }
        }
        p_DoParticles(t_bs/32.0f);
        return 0;
    }
	/**
	 * Returns 1 when any touch lies inside the box of width t_fw and height t_fh centred on (t_fx,
	 * t_fy). It reads only touch slots, not the mouse position.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-t_fw*0.5F && (float)(m_ty[t_fn])>t_fy-t_fh*0.5F && (float)(m_tx[t_fn])<t_fw*0.5F+t_fx && (float)(m_ty[t_fn])<t_fh*0.5F+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Draws and handles the pause panel during a match: it dims the screen, slides the panel in or
	 * out and offers quit, resume and options by tap or by buttons.
	 */
	public final int p_PauseMenu()
	{
		// Setting every slot's button latch makes a fighter release action before dropping a bomb
		// after the pause.
		m_m=1;
		while(m_m<=32){
			m_Player[m_m*50+2]=1;
			m_m=m_m+1;
		}
		p_ResetDraw();
		// The dimming follows the panel's position, so it fades in as the panel slides in.
		p_SetCol(0.0F,0.0F,0.0F,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8F));
		p_Rect(0.0F,0.0F,bb_.g_jscrw,bb_.g_jscrh);
		// The panel moves 24 units per update, in to the screen middle or out to -64, and pausing
		// ends once it passes -32 on the way out.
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
			p_Rect(bb_.g_jscrw/2.0F-128.0F,(float)(m_PausedIn-64),256.0F,8.0F);
			p_SetCol(255.0F,150.0F,10.0F,0.7F);
			p_Rect(bb_.g_jscrw/2.0F-140.0F,(float)(m_PausedIn-52),280.0F,104.0F);
			p_SetCol(10.0F,150.0F,255.0F,0.6F);
			p_Rect(bb_.g_jscrw/2.0F-128.0F,(float)(m_PausedIn+56),256.0F,8.0F);
		}
		if(m_Orientation==0){
			p_SetCol(255.0F,255.0F,10.0F,0.6F);
			p_Rect(bb_.g_jscrw/2.0F-96.0F,(float)(m_PausedIn-92),192.0F,8.0F);
			p_SetCol(255.0F,150.0F,10.0F,0.7F);
			p_Rect(bb_.g_jscrw/2.0F-128.0F,(float)(m_PausedIn-80),256.0F,160.0F);
			p_SetCol(10.0F,150.0F,255.0F,0.6F);
			p_Rect(bb_.g_jscrw/2.0F-96.0F,(float)(m_PausedIn+84),192.0F,8.0F);
		}
		// Overscan slider for the g_isOuya target. Buttons 14 and 15 change setting 14 by 16
		// within 1 to 96, and the global margin follows it at once. A tap jumps it: from 1 to 96,
		// from 64 to 1, and from 16 to 96, because the second test reads the old margin.
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0F,-3717.0F);
			p_Text(bb_.g_jscrw/2.0F,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0F,1.0F);
			p_SetCol(0.0F,128.0F,255.0F,0.5F);
			p_SetSize(1.0F,-3717.0F);
			p_Rect(bb_.g_jscrw/2.0F-128.0F,(float)(m_PausedIn-154),256.0F,9.0F);
			p_SetCol(255.0F,255.0F,0.0F,0.75F);
			p_Rect(bb_.g_jscrw/2.0F-132.0F+(float)(m_Set[14])*2.67F,(float)(m_PausedIn-158),8.0F,16.0F);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0F,(float)(m_PausedIn-158),256.0F,16.0F)!=0 && m_mdis==0){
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
		p_SetSize(2.0F,-3717.0F);
		p_SetCol(50.0F,50.0F,250.0F,1.0F);
		// The centre button resumes: the pause stays on while the panel slides out, and
		// p_PauseMenu then clears it.
		if(p_Button(97,bb_.g_jscrw/2.0F,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0F,0.5F,0.0F);
		}
		// With keys, focus moves left to quit and right to options, and action acts on the focused
		// choice.
		if(m_PausedMenu==0){
			p_SetSize(2.5F,-3717.0F);
			p_SetCol(255.0F,255.0F,100.0F,1.0F);
			p_DrawImg(97,bb_.g_jscrw/2.0F,(float)(m_PausedIn),6.0F);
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
		p_SetSize(2.0F,-3717.0F);
		p_SetCol(255.0F,50.0F,50.0F,1.0F);
		m_x=(int)(bb_.g_jscrw/2.0F-140.0F);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0F-96.0F);
			m_y=m_PausedIn-96;
		}
		// Quitting freezes the round and stops the tune. In a round, p_GameOver then runs because
		// m_EndofGame is set; from the shop the menu follows at once.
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
			p_SetSize(2.5F,-3717.0F);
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
		p_SetSize(1.0F,-3717.0F);
		p_SetCol(255.0F,255.0F,255.0F,1.0F);
		// Options cog on the right, turning slowly except while options are open.
		m_x=(int)(bb_.g_jscrw/2.0F+140.0F);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0F+96.0F);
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
			p_SetSize(2.5F,-3717.0F);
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
		// Back closes the panel again.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0F,0.5F,0.0F);
		}
		return 0;
	}
	/**
	 * Pause handling over a round or the shop: back, or button 13 on the g_isOuya target, and a
	 * tap on the top-left icon open the pause panel, and p_PauseMenu runs while it is open.
	 */
	public final int p_InGame()
	{
		p_ResetDraw();
		// Keeping the menu slide at -32 during play makes the menu slide in again on return.
		m_MenuIn=-32;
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
	/**
	 * Refills the star field with random colours, positions up to 8 units past each edge, sizes,
	 * angles and spins. The count is replaced only by values from 1 to 499.
	 */
	public final int p_ResetStars(int t_newfigure)
	{
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+0]=p_Rand(0.0F,255.0F);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrw+8.0F);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrh+8.0F);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2F,0.8F);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0F,360.0F);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5F,0.5F);
		}
		return 0;
	}
	/**
	 * Frees every particle slot; the count is replaced only by values from 1 to 499, which fits
	 * the 5100-float array.
	 */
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
	/**
	 * Clears entries 0 to 2000 of m_plr, which covers every fighter record up to slot 32.
	 */
	public final int p_ResetPlayers()
	{
		m_n=0;
		while(m_n<=2000){
			m_plr[m_n]=0.0F;
			m_n=m_n+1;
		}
		return 0;
	}
	/**
	 * Places a fighter in the first empty slot 1 to 32 at cell (t_fx, t_fy), with character
	 * t_fchr, controller t_fcont and slot record t_fLink. When no slot is free nothing happens.
	 */
	public final int p_AddPlayer(int t_fx,int t_fy,int t_fchr,int t_fcont,int t_fLink)
	{
		int t_ff=-1;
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
			// Stats come from what the slot record bought in the shop: speed 0.05 plus 0.015 per
			// speed item, bombs and range one more than bought, rapid mode for field 14 and a
			// shield for field 15. Example: two speed items give 0.08.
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
			// CPU fields start idle with no heading history, and target 0 makes p_Game pick a
			// target on its first update.
			m_plr[t_ff+41]=-1.0F;
			m_plr[t_ff+42]=-1.0F;
			m_plr[t_ff+43]=-1.0F;
			m_plr[t_ff+46]=0.0F;
			m_plr[t_ff+49]=(float)(t_fLink);
		}
		return 0;
	}
	/**
	 * Builds a round and switches to mode 10: reseeds the random generator from the clock, resets
	 * stars, particles and fighters, sizes the arena from setting 3 (16 by 8, 24 by 12, 32 by 16
	 * or 48 by 24), places a fighter for every joined slot record and fills the grid.
	 */
	public final int p_LoadGame()
	{
		// A few draws are thrown away after seeding.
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
				// The first four fighters start in the corners: top left, bottom right, top right,
				// bottom left.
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
				// Further fighters go on random inner cells with odd x and odd y, which never hold
				// grid pillars.
				if(m_c>4){
					do{
						m_x=(int)(bb_random.g_Rnd2(1.0F,(float)(m_gw)));
						m_y=(int)(bb_random.g_Rnd2(1.0F,(float)(m_gh)));
						if(m_x==0 || m_y==0 || m_x==m_gw || m_y==m_gh){
							m_x=-1;
						}
						if(m_x%2==0 || m_y%2==0){
							m_x=-1;
						}
					}while(!(m_x>-1));
				}
				// Slot record n plays with controller n-2, so records 1 to 5 are the keyboard and
				// pads 0 to 3; other records, and every record in screenshot mode, become CPU
				// fighters with -10.
				m_u=m_n-2;
				if(m_u<-1 || m_u>3){
					m_u=-10;
				}
				if(m_ScreenshotMode==1){
					m_u=-10;
				}
				// A random world 0 to 5 is drawn for each fighter, so the last one drawn is used
				// by theme setting 6.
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
		// m_g holds the grid setting: 0 on, 1 off, 2 random.
		m_g=m_Set[8];
		m_x=0;
		while(m_x<=m_gw){
			m_y=0;
			while(m_y<=m_gh){
				m_grid[(m_y*100+m_x)*10+0]=0.0F;
				m_grid[(m_y*100+m_x)*10+9]=0.0F;
				// Each cell is a plain block with chance 4 in 10, then a tougher block 6 with
				// chance 2 in 30, which can replace it.
				if(bb_random.g_Rnd2(0.0F,10.0F)<4.0F){
					m_grid[(m_y*100+m_x)*10+0]=2.0F;
				}
				if(bb_random.g_Rnd2(0.0F,30.0F)<2.0F){
					m_grid[(m_y*100+m_x)*10+0]=6.0F;
				}
				// Cells within two steps in a straight line of any fighter are cleared, so
				// everyone has space to move and to drop a first bomb.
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
				// Pillars on cells with even x and even y: all of them with the grid on, about
				// half with random. && binds tighter than ||, as intended here.
				if(m_x%2==0 && m_y%2==0){
					if(m_g==0 || m_g==2 && bb_random.g_Rnd2(0.0F,2.0F)<1.0F){
						m_grid[(m_y*100+m_x)*10+0]=1.0F;
					}
				}
				// The border is always solid and is set last, so it wins over spawn clearing.
				if(m_x==0 || m_y==0 || m_x==m_gw || m_y==m_gh){
					m_grid[(m_y*100+m_x)*10+0]=1.0F;
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		return 0;
	}
	/**
	 * Sets m_a, m_b and m_p for shop column t_fn: the item sheet frame is m_a+24, m_b picks the
	 * slot record field 10+m_b that counts purchases, and m_p is the price. Example: column 3 is
	 * range, frame 25, field 12, price 3. Any other column gives zeros. It overwrites these shared
	 * fields.
	 */
	public final int p_GetItem_Shop(int t_fn){
		if(t_fn==1){
		this.m_a=2;	
		this.m_b=3;
		this.m_p=1;
		}else if(t_fn == 2){
		this.m_a=0;
		this.m_b=1;
		this.m_p=2;	
		}else if(t_fn==3){
		this.m_a=1;
		this.m_b=2;
		this.m_p=3;
		}else if(t_fn==4){
		this.m_a=6;
		this.m_b=4;
		this.m_p=5;
		}else if(t_fn==5){
		this.m_a=7;
		this.m_b=5;
		this.m_p=8;	
		}else{
		this.m_a=0;
		this.m_b=0;
		this.m_p=0;
		}
		return 0;
	}

	/**
	 * Between-round shop, mode 12. Every human slot record among 1 to 9 still flagged in the shop
	 * has a cursor row; it moves its cursor across item columns and two Exit columns, buys with
	 * action and leaves on Exit. When nobody is left, mode 11 builds the next round.
	 */
	public final int p_Game_Fight_Shop(){
		p_Clear(0,80,0);
		//SHOP
			if(this.m_Set[6]==1) this.m_GameMode=11;
			
			// Round counter m_Player[11] below 2 means the first round, which has no shop.
			if(this.m_Player[11]<2) this.m_GameMode=11;
			
			//DRAW SHOP BG
			p_ResetDraw();
			p_SetCol(0,0,0,-3717.0F);
			p_Rect(32.0F,48.0F,bb_.g_jscrw-64.0F,64.0F);
			p_SetCol(255,0,0,-3717.0F);
			p_SetSize(4.0F,-3717.0F);
			p_Text(bb_.g_jscrw/2.0F,32.0F,"Shop",1.0F,1.0F);
			
			
			//AMOUNT
			p_ResetDraw();
			// Three items with the classic item set, five with modern.
			this.m_t=3;
			if(this.m_Set[4]>0) this.m_t=5;
			// Column width and centre. Example: logical width 480 with 3 items gives width 104,
			// and columns at 32, 136, 240, 344 and 448 for Exit, the items and Exit.
			this.m_w=(int)((bb_.g_jscrw-64.0F)/(this.m_t+1));
			this.m_c=(int)(bb_.g_jscrw/2.0F-(this.m_t-1)*(this.m_w/2));

			this.m_y=48+18;
			// Columns 0 and m_t+1 are Exit; the items sit between them.
			for(this.m_n=0;this.m_n<=this.m_t+1;this.m_n=this.m_n+1){
				this.m_x=(this.m_n-1)*this.m_w+this.m_c;
				p_GetItem_Shop(this.m_n);
				//DRAW PRICES
				if(this.m_n>0 && this.m_n<this.m_t+1){
				p_SetSize(1.0F,-3717.0F);
				p_DrawImg(2,this.m_x,this.m_y,this.m_a+24);
				p_SetSize(2.0F,-3717.0F);
				p_Text(this.m_x,this.m_y+32,"$"+String.valueOf(this.m_p),1.0F,1.0F);
				}
				if(this.m_n==0 || this.m_n==this.m_t+1){
					p_SetSize(2.0F,-3717.0F);
					p_Text(this.m_x,this.m_y+14,"Exit",1.0F,1.0F);
				}
				

			}
			
			//PLAYER MONEY + BADGES + PLAYER OPERATIONS
				this.m_y=48+100;
				// m_p ends nonzero only when some slot record was still shopping.
				this.m_p=0;
				for(this.m_n=1;this.m_n<=9;this.m_n=this.m_n+1){
				if(this.m_Player[this.m_n*50+1]==1){
					if(this.m_Player[this.m_n*50+3]==1){
						
						this.m_p=this.m_p+1;
						this.m_x=(this.m_Player[this.m_n*50+4]-1)*this.m_w+this.m_c;

						p_SetSize(1.0F,-3717.0F);
						p_DrawImg(10+this.m_Player[this.m_n*50+0],this.m_x,this.m_y,8.0F);
						
						this.m_s=1;
						if(this.m_Player[this.m_n*50+4]>this.m_t/2) this.m_s=-1;
						
						p_SetSize(2.0F,-3717.0F);
						p_Text(this.m_x+this.m_s*32,this.m_y,"$"+String.valueOf(this.m_Player[this.m_n*50+6]),1.0F,1.0F);
						
						
						
						//PLAYER OPERATIONS
						this.m_u=this.m_n-2;
						// Only records played by the keyboard or a pad read input here; CPU
						// records stay in the shop and are not counted.
						if(this.m_u<-1 || this.m_u>3) this.m_u=-10;
						if(this.m_u!=-10){
						// The slot's latch is freed only once none of its buttons is held, so a
						// held button moves or buys once.
						this.m_q=0;
						if(p_PlayKey(0,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(3,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(5,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(8,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(10,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(11,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(12,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(13,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(14,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(15,1,this.m_u)!=0) this.m_q=1;						
						if(this.m_q==0) this.m_Player[this.m_n*50+2]=0;						
						if(p_PlayKey(3,1,this.m_u)!=0 && this.m_Player[this.m_n*50+2]==0 && this.m_Player[this.m_n*50+4]>0){
						this.m_Player[this.m_n*50+4]=this.m_Player[this.m_n*50+4]-1;
						this.m_Player[this.m_n*50+2]=1;
						p_PlaySFX(99,1.0F,1.0F,0.0F);
						}						
						if(p_PlayKey(5,1,this.m_u)!=0 && this.m_Player[this.m_n*50+2]==0 && this.m_Player[this.m_n*50+4]<this.m_t+1){
						this.m_Player[this.m_n*50+4]=this.m_Player[this.m_n*50+4]+1;
						this.m_Player[this.m_n*50+2]=1;
						p_PlaySFX(99,1.0F,1.0F,0.0F);
						}						
						// Action on an Exit column leaves the shop; on an item column it tries to
						// buy.
						if((p_PlayKey(10,1,this.m_u)!=0 || p_PlayKey(11,1,this.m_u)!=0) && this.m_Player[this.m_n*50+2]==0){
						this.m_Player[this.m_n*50+2]=1;
						if(this.m_Player[this.m_n*50+4]==0 || this.m_Player[this.m_n*50+4]==this.m_t+1){
							this.m_Player[this.m_n*50+3]=0;
							p_PlaySFX(99,1.0F,1.0F,0.0F);
						}
						if(this.m_Player[this.m_n*50+4]>0 && this.m_Player[this.m_n*50+4]<this.m_t+1){
						
						// Up to 3 of each item, and 1 of the rapid and shield items.
						this.m_m=3;
						if(this.m_Player[this.m_n*50+4]==4 || this.m_Player[this.m_n*50+4]==5) this.m_m=1;
						p_GetItem_Shop(this.m_Player[this.m_n*50+4]);
						// A buy needs enough money and room under the limit; otherwise a refusal
						// sound plays. Example: 5 coins and a range item at price 3 leave 2 coins
						// and one more in field 12.
						if(this.m_p>this.m_Player[this.m_n*50+6] || this.m_Player[this.m_n*50+this.m_b+10]>this.m_m-1){
							p_PlaySFX(15,1.0F,1.0F,0.0F);
						}
						if(this.m_p<=this.m_Player[this.m_n*50+6] && this.m_Player[this.m_n*50+this.m_b+10]<this.m_m){
							this.m_Player[this.m_n*50+this.m_b+10]=this.m_Player[this.m_n*50+this.m_b+10]+1;
							this.m_Player[this.m_n*50+6]=this.m_Player[this.m_n*50+6]-this.m_p;
							p_PlaySFX(14,1.0F,1.0F,0.0F);
						}
						}}
						}
						
						
					this.m_y=this.m_y+32;
					}
				}
				}
				
				
				if(this.m_p==0) this.m_GameMode=11;
				
		return 0;
	}

	/**
	 * Round summary, mode 13: shows the round number or "Winner" and each joined slot's wins,
	 * sliding in from the sides. After 45 updates it holds until action or 160 updates, then moves
	 * to the shop, or to the winner screen when someone has enough wins. The first time after
	 * setup it also builds the CPU roster.
	 */
	public final int p_Game_Fight_Activity(){
		//FIGHT SCREEN
			//DRAW
				p_Clear(0,0,80);
				this.m_Started=60;
				// Wins needed from setting 1: 1, 2, 3, 5 or 10.
				this.m_g=1;
				if(this.m_Set[1]==1) this.m_g=2;
				if(this.m_Set[1]==2) this.m_g=3;
				if(this.m_Set[1]==3) this.m_g=5;
				if(this.m_Set[1]==4) this.m_g=10;
				this.m_u=0;
				// m_Player[12] stores the winner's image slot (character plus 10) for the winner
				// screen.
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
				if(this.m_Player[this.m_n*50+5]>=this.m_g && this.m_Started==2) this.m_GameMode=16;
				if(this.m_Player[this.m_n*50+5]>=this.m_g){
					this.m_u=1;
					this.m_Player[11+1]=this.m_Player[this.m_n*50+0]+10;
				}
				}

				// Roster build: if no human slot among 1 to 9 joined, setup starts again through
				// mode 15. The CPU count comes from setting 9: none, one, humans plus one but at
				// least 3, or 12 to 15 at random, capped so the total stays at 16 and raised to 1
				// when fewer than two fighters would play.
				if(this.m_Refactor==1){//ALIVE PLAYER NUMBER
				this.m_d=0;
				for(this.m_n=1;this.m_n<=9;this.m_n=this.m_n+1){
					if(this.m_Player[this.m_n*50+1]==1) this.m_d=this.m_d+1;
				}
				
				if(this.m_d==0) this.m_GameMode=15;
				
				
				this.m_c=0;
				if(this.m_Set[9]==1) this.m_c=1;
				if(this.m_Set[9]==2){
					this.m_c=this.m_d+1;
					if(this.m_c<3) this.m_c=3;
				}
				if(this.m_Set[9]==3) this.m_c=(int)bb_random.g_Rnd2(12.0F,16.0F);
				if(this.m_c+this.m_d>16) this.m_c=16-this.m_d;
				if(this.m_c+this.m_d<2) this.m_c=1;
				
					// Records 10 to 32 get random characters not used by joined records 1 to 10,
					// and the first m_c of them are joined.
					this.m_d=0;
					for(this.m_n=0+10;this.m_n<=32;this.m_n=this.m_n+1){
					do{
						this.m_t=(int)bb_random.g_Rnd2(1.0F,15.9F);
						for(this.m_e=0+1;this.m_e<=10;this.m_e=this.m_e+1){
							if(this.m_Player[this.m_e*50+0]==this.m_t && this.m_Player[this.m_e*50+1]==1) this.m_t=0;
						}
					}while(!(this.m_t>0));
					
					this.m_Player[this.m_n*50+0]=this.m_t;
					this.m_Player[this.m_n*50+1]=0;
					if(this.m_d<this.m_c){
						this.m_Player[this.m_n*50+1]=1;
						this.m_d=this.m_d+1;
					}
					}
					
					this.m_Refactor=0;
				}
				
				
				
				
				
				
							
				// m_Player[10] is the summary timer. The layout offset is its distance from 45, so
				// the bands start 45*16 units off to the sides and meet when the timer reaches 45;
				// at 40 they are 80 units away.
				this.m_d=bb_math.g_Abs(45-this.m_Player[0+10]);

				//DRAW MIDDLE LINE
				this.m_x=0;
				this.m_x=this.m_x-this.m_d*16;
				p_SetCol(255,128,0,0.4F);
				p_Rect((float)this.m_x,0.0F,bb_.g_jscrw,bb_.g_jscrh/2.0F);
				this.m_x=0;
				this.m_x=this.m_x+this.m_d*16;
				p_SetCol(0,128,255,0.4F);
				p_Rect((float)this.m_x,bb_.g_jscrh/2.0F,bb_.g_jscrw,bb_.g_jscrh/2.0F);
				
				
				this.m_y=(int)(96-this.m_d*8);
				
				
				
				//DRAW ROUND
				p_ResetDraw();
				p_SetSize(2.0F,-3717.0F);
				if(this.m_u==0) p_Text(bb_.g_jscrw/2.0F,(float)this.m_y,"Round "+String.valueOf(this.m_Player[11]),1.0F,1.0F);
				if(this.m_u==1) p_Text(bb_.g_jscrw/2.0F,(float)this.m_y,"Winner",1.0F,1.0F);

				
				//DRAW NUMBER OF PLAYERS
				this.m_c=0;
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
					if(this.m_Player[this.m_n*50+1]==1) this.m_c=this.m_c+1;
				}	
				p_ResetDraw();

				// Icons spread over the screen width less 96; narrow spacing halves their size.
				this.m_w=(int)((bb_.g_jscrw-(16+80))/this.m_c);
				this.m_b=0;
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
					if(this.m_Player[this.m_n*50+1]==1){
					this.m_b=this.m_b+1;
					
					this.m_x=(int)(bb_.g_jscrw/2.0F-(this.m_c+1)*(this.m_w/2)+this.m_b*this.m_w);
					this.m_y=(int)(bb_.g_jscrh/2.0F-32+this.m_d*12);
					p_SetSize(2.0F,-3717.0F);
					if(this.m_w<16*6) p_SetSize(1.0F,-3717.0F);
					p_DrawImg(10+this.m_Player[this.m_n*50+0],this.m_x,this.m_y,0.0F);
					
					// With 10 wins needed the count is shown as a number, otherwise as a row of
					// filled and empty markers.
					if(this.m_g==10){
						p_SetSize(2.0F,-3717.0F);
						p_Text(this.m_x,this.m_y+64,String.valueOf(this.m_Player[this.m_n*50+5]),1.0F,1.0F);
					}
					if(this.m_g<10){
						p_SetSize(1.0F,-3717.0F);
						for(this.m_m=1;this.m_m<=this.m_g;this.m_m=this.m_m+1){
							if(this.m_Player[this.m_n*50+5]>=this.m_m) p_DrawImg(2,this.m_x,this.m_y+32+2+32*this.m_m,20.0F);
							if(this.m_Player[this.m_n*50+5]<this.m_m) p_DrawImg(2,this.m_x,this.m_y+32+2+32*this.m_m,21.0F);
						}
					}
					
					}
				}
				
				

				
				//TIMER
				if(this.m_Player[0+10]!=11*4+1){
					// The timer rises to 45 and stops there.
					this.m_Player[0+10]=this.m_Player[0+10]+1;
					this.m_StartTick=0;
				}
				// At 2 the start sound plays, progress is saved and the round counter goes up.
				if(this.m_Player[0+10]==2){
					p_PlaySFX(2,1.0F,1.0F,0.0F);
					p_Save();
				}
				// While held at 45, every record is put back in the shop with its cursor on the
				// first item, and bought items in fields 11 to 19 are cleared, so purchases last
				// one round.
				if(this.m_Player[0+10]==11*4+1){
					this.m_StartTick=this.m_StartTick+1;
					if(this.m_StartTick>1*4*40) this.m_Player[0+10]=11*4+2;
					if(p_PlayKeyAll(10,1)!=0  || p_PlayKeyAll(11,1)!=0) this.m_Player[0+10]=11*4+2;
				//RESTART
					for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
					this.m_Player[this.m_n*50+3]=1;
					this.m_Player[this.m_n*50+4]=1;
					for(this.m_m=1;this.m_m<=9;this.m_m=this.m_m+1){
						this.m_Player[this.m_n*50+(this.m_m+10)]=0;
					}}
					
					
					
				}
				
				// Past 90 the shop opens, which itself passes on to building the round.
				if(this.m_Player[0+10]>90) this.m_GameMode=12;
				
				if(this.m_Player[0+10]==2) this.m_Player[11]=this.m_Player[11]+1;
				
				
				// Reaching 88 with enough wins goes to the winner screen before the shop can open.
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
				if(this.m_Player[this.m_n*50+5]>=this.m_g && this.m_Player[0+10]==88) this.m_GameMode=16;
				if(this.m_Player[this.m_n*50+5]>=this.m_g){
					this.m_u=1;
					this.m_Player[11+1]=this.m_Player[this.m_n*50+0]+10;
				}
				}
		return 0;
	}
	
	/**
	 * Draws one setup row at m_y and handles its input, then advances m_y and the row counter
	 * m_Player[1]; m_Player[0] is the highlighted row. t_fSet names the setting, and each
	 * non-empty label in A to G is a choice 0, 1, 2 and so on. Row 0 is the Start row.
	 */
	public final int p_Fight_Option(int t_fSet,String t_fName,String t_fOptA,String t_fOptB,String t_fOptC,String t_fOptD,String t_fOptE,String t_fOptF,String t_fOptG){
		m_y = m_y + 2;
		float t_fade = 1.0F;
		// Rows fade over 40 units near y 120 and near 60 units from the bottom.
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
		
		// The highlighted row gets a green band instead of blue.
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
			
				m_t = -1;
				// Each label is drawn dim, and the chosen one bright and larger; a tap on a label
				// selects it and moves the highlight to this row.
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
			// The value wraps: below 0 it becomes the last choice and past the last it becomes 0.
			// This runs before the left and right handling below, so a step past either end is
			// wrapped on the next update; for example the Shop row at 0 goes to -1 on a left press
			// and shows 1 after.
			if ( m_Set[t_fSet] < 0 )  {
				m_Set[t_fSet] = m_t;
			}
			if ( m_Set[t_fSet] > m_t ) {
				m_Set[t_fSet] = 0;
			}
		
			// Left and right of the starter's controller step the highlighted row's value, with
			// the starter's slot latch.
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
			
			if ( p_MouseIn_Centered( bb_.g_jscrw/2.0F,m_y,m_w,24.0F) != 0 && m_mdAll > 0 && m_mdis == 0 ) {
				m_mdis = 1;
				p_PlaySFX(99,1.0F,0.3F,0.0F);
				// The first tap on Start only highlights it; a tap on the highlighted Start row or
				// an action press starts the round summary with the roster build.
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
		// Each row takes 30 units plus the 2 and 12 added above.
		m_y = m_y + 30;
		return 0;
	}
	
	
	/**
	 * Match setup, mode 14: joined slot records appear as characters across the top, records 1 to
	 * 5 (keyboard and pads 0 to 3) can join, leave and change character, and the starter moves
	 * through the settings list. When every slot has left, play returns to the menu.
	 */
	public final int p_Game_Fight_Setup(){
		p_Clear(80,0,0);
		p_SetCol(0.0F,80.0F,160.0F,1.0F);
		p_Rect(0.0F,0.0F,bb_.g_jscrw,64.0F);
		p_SetCol(255.0F,255.0F,255.0F,1.0F);
		p_DrawImg(2,32.0F,24.0F,23.0F);
		p_DrawImg(2,bb_.g_jscrw-32.0F,24.0F,22.0F);
		p_Text(32.0F,48.0F,"LEAVE",1.0F,1.0F);
		p_Text(bb_.g_jscrw-32.0F,48.0F,"JOIN",1.0F,1.0F);
		
		// The random generator is reseeded from the clock on every setup update.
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
		if ( m_c == 0 ) {
			m_GameMode = 1;
			m_kdis = 1;
			m_mdis = 1;
		}
		// Spacing shares 0.8 of the width among the joined slots.
		m_w = (int)(bb_.g_jscrw * 0.8F / ( m_c ));
		m_m = (int)( bb_.g_jscrw/2.0F - m_w*m_c*0.5F - m_w*0.5F );
		m_c = 0;
		// m_t counts 0 to 31 and drives a four-frame idle animation at m_t/8.
		m_t = m_t + 1;
		if ( m_t < 0 || m_t > 31 ) {
			m_t = 0;
		}
			
		m_n = 1;
		while(m_n <= 30) {
			if ( m_Player[ m_n*50+1 ] == 1 ) {
			
				m_c = m_c + 1;
				m_x = m_m + m_c*m_w;
				p_ResetDraw();
				
				// The highlight box shows on every other player, and on the starter only while row
				// 0, the character row, is highlighted.
				if ( m_n-2 != m_Starter ) {
					p_SetCol(0.0F,80.0F,40.0F,-3717.0F);
					p_Rect(m_x-34,2.0F,72.0F,72.0F);
				} 
				if ( m_n-2 == m_Starter && m_Player[0] == 0 ) {
					p_SetCol(0.0F,80.0F,40.0F,-3717.0F);
					p_Rect(m_x-34,2.0F,72.0F,72.0F);
				} 
				
				// Tapping a character steps it to the next one.
				if ( p_MouseIn_Centered(m_x,36.0F,64.0F,64.0F) != 0 && m_mdis == 0 && m_mdAll > 0 ) {
					m_mdis = 1;
					p_PlaySFX(99,1.0F,0.3F,0.0F);
					m_Player[ m_n*50 ] = m_Player[ m_n*50 ] + 1;
				}
				p_SetCol(255.0F,255.0F,255.0F,1.0F);
				
				p_DrawImg(m_Player[ m_n*50 ] + 10,m_x,36.0F,m_t/8);
			}
			// Only records 1 to 5 have controllers, -1 to 3.
			if ( m_n < 6 ) {
				
				// 1 while any menu key of this player is held
				m_a = p_PlayKey(0,1,m_n-2) == 0 && p_PlayKey(3,1,m_n-2) == 0 && p_PlayKey(5,1,m_n-2) == 0
						&& p_PlayKey(8,1,m_n-2) == 0 && p_PlayKey(10,1,m_n-2) == 0
						&& p_PlayKey(11,1,m_n-2) == 0 && p_PlayKey(12,1,m_n-2) == 0
						&& p_PlayKey(13,1,m_n-2) == 0 && p_PlayKey(14,1,m_n-2) == 0
						&& p_PlayKey(15,1,m_n-2) == 0 ? 0 : 1;
				
				if ( m_a == 0 ) {
					m_Player[ m_n*50+2 ] = 0;
				}
				
				// Action 10 or 11 joins, 12 leaves, and 14 and 15 step the character, each once
				// per latch.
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
				
				// Left and right change the character for every player except the starter, who
				// uses them for settings unless row 0 is highlighted.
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
				// Characters wrap within 1 to 15.
				if ( m_Player[ m_n*50 ] < 1 ) {
					m_Player[ m_n*50 ] = 15;
				}
				if ( m_Player[ m_n*50 ] > 15 ) {
					m_Player[ m_n*50 ] = 1;
				}
			}
			
			m_n = m_n + 1;
		}
		
		// m_Player[5] is the list's target offset, 160 less 26 per highlighted row, and
		// m_Player[4] eases 1/8 of the way toward it each update.
		m_Player[5] = 160 - m_Player[0] * 26;
		m_Player[4] = (int)(m_Player[4] - (m_Player[4]-m_Player[5])/8.0F);
		
		m_y = m_Player[4];
		// Rows number from 1, so the highlight 0 stands for the character row above the list.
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
		
		// The starter's up and down move the highlight, wrapping over 0 and the nine rows.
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
		
		if ( m_Player[0] < 0 ) {
			m_Player[0] = m_Player[1]-1;
		}
		if ( m_Player[0] > m_Player[1]-1 ) {
			m_Player[0] = 0;
		}
		
		return 0;
	}
	
	
	/**
	 * Resets every slot record: slot n gets character ((n-1) mod 15)+1, so slot 1 is 1, slot 15 is
	 * 15 and slot 17 is 2, and all other fields are cleared. Only the starter's slot is joined,
	 * and the setup highlight and row counter start at 0. Slot 0 gets 0, since Java's -1 % 15 is
	 * -1.
	 */
	public final int p_Game_Fight_Load() {
		// Reset Player Array
		m_n = 0;
		while(m_n <= 32) {
			m_Player[ m_n*50 ] = ((m_n-1) % 15)+1;
		
			m_m = 1;
			while(m_m <= 49) {
				m_Player[ m_n*50+m_m ] = 0;
				m_m = m_m + 1;
			}
			
			m_n = m_n + 1;
		}
		
		m_Player[ (m_Starter+2)*50+1 ] = 1;
		
		// Reset menu selection
		m_Player[0] = 0;
		m_Player[1] = 0;
	
		return 0;
	}
	
	/**
	 * Runs after the field initializers and assigns many of the same values again, replacing the
	 * music player and the m_Badge, m_High and m_Player arrays with new ones.
	 */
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
	/**
	 * Winner screen, mode 16: m_GameTime steps 2 degrees per update and drives the cycling
	 * background and the swaying banner and character. m_Player[10] counts down from the summary's
	 * 88, and any button returns to the menu only once it is below 10, about 79 updates in.
	 */
	public final int p_Game_Fight_Winner(){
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
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(99,1)!=0) && m_Player[10] < 10){
			m_GameMode = 1;
			m_mdis=1;
			m_kdis=1;
		}
		return 0;
	}
	/**
	 * Returns "1st!" to "10th" for the first top-ten slot m_Score beats, or "" when it beats none;
	 * for example top scores 50, 40 and a score of 45 give "2nd".
	 */
	public final String p_MyNth(){
		String t_fout = "";
		m_n=0;
		for(m_m = 0;m_m <= 9;m_m = m_m + 1){
			// Sets m_n as a side effect: 1 to 10 for the first of this game type's ten m_High
			// slots that m_Score beats, else 0. p_GameOver reads m_n straight after the call.
			// m_GameType must be 1 to 5 to stay inside the 50 entries, e.g. type 2 reads slots 10
			// to 19.
			if(m_Score > m_High[(m_GameType-1)*10 + m_m] && m_n==0){
				m_n=m_m + 1;
			}
		}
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
	/**
	 * Game-over overlay. In mode 10 m_Ending rises one per update: the screen darkens up to 0.7,
	 * GAME and OVER slide in 12 units per update and a high-score banner shows when the score
	 * beats a slot. At 90 it moves to mode 2, which records the score, and sets m_Ending to 75; in
	 * the menu modes it then falls 2 per update, so the overlay fades out over about 38 updates.
	 */
	public final int p_GameOver(){
		float t_floaty=0;
		if(m_Ending>0){
			t_floaty=m_Ending/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0,0,0,t_floaty);
			p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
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
			// Called for its side effect on m_n, which the test below reads.
			p_MyNth();
			if(m_n > 0){
				p_SetSize(1,-3717/*Null*/);
				p_SetCol(0,125,255,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-m_y/1.5f-16,bb_.g_jscrw*0.3f,32);
				p_SetSize(2,-3717/*Null*/);
				p_SetCol(100,255,100,1);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-m_y/1.5f,"New Highscore\\n           " + p_MyNth(),0.5f,2);
			}
		}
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
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	/**
	 * Credits panel: a grid of square cells about a twelfth of the screen, with coloured borders,
	 * flies together as m_CreditsIn rises from 0 to 30. The panel shows a scrolling credits list,
	 * device and logical sizes, both frame rates, the cog and the logo. A tap or button 15, 10 or
	 * 11 closes it.
	 */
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
		// Cells are square and use the larger of the two twelfths.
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
		// m_p is the remaining slide, 30 when closed and 0 when fully in.
		m_p=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		for(m_x=0;m_x<=m_credx;m_x=m_x+1){
			for(m_y=0;m_y<=m_credy;m_y=m_y+1){
				// Each cell is pushed out by m_p times its signed distance from the centre times
				// that distance, so cells move quadratically; with m_p 30, a cell 2 columns off
				// moves 120 units. Offsets under 1 take one more step, so the centre column moves
				// with the left half.
				m_q=m_x-m_credx/2;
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
				// Inner cells get a grey face, with a wider opening along the second-to-last row.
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
				// Border cells get colour ramps across each side, clamped to 0 to 255, and corners
				// get no inner face.
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255,0,0,-3717/*Null*/);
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
		// The list scrolls 0.3 units per update, faster while up or down is held, and every 16
		// units the next line comes in.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		// Lines cycle modulo one less than the number of credit entries.
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		for(m_n=-3;m_n<=4;m_n=m_n+1){
			// Each of eight lines fades with its distance from the middle: full at the centre and
			// gone at about 52 units.
			t_fp=bb_math.g_Abs2((m_n*16+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0){
				t_fp=0;
			}
			if(t_fp>1){
				t_fp=1;
			}
			p_Alpha(1-t_fp);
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
		p_Text(t_dx,t_dy-16,String.valueOf(bb_graphics.g_DeviceWidth()),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf(bb_graphics.g_DeviceHeight()),0.8f,0.8f);
		p_Text(t_dx,t_dy+16,String.valueOf(m_fpsua),0.8f,0.8f);
		t_dx=t_cx+(m_credx-1.5f)*t_gw+m_p*6;
		t_dy=t_cy+1.5f*t_gh-m_p*3;
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128,128,128,-3717/*Null*/);
		p_Oval(t_dx,t_dy,t_gz-3,t_gz-3);
		p_SetCol(255,255,255,-3717/*Null*/);
		p_Text(t_dx,t_dy-16,String.valueOf((int)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_dx,t_dy+16,String.valueOf(m_fpsra),0.8f,0.8f);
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
		// Any tap closes the panel, with the pointer latch set so the tap does nothing underneath.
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
		if(t_fn==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "";
		}
	}
	/**
	 * Name and detail are the parts of the badge text before and after "|".
	 */
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Badge panel: a tall box with a scrolling list. Up and down move the target 16 units per
	 * update, a drag right of the box edge scrolls by 1.5 times the movement, and the view eases
	 * 1/6 of the way to the target, snapping when within 6. A chosen badge m_q shows large with
	 * its detail.
	 */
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
		if(m_BadgesAimScr>0){
			m_BadgesAimScr=0;
		}
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr-=m_d*1.5f;
		}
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

	/**
	 * Queues a highlight rectangle and returns 1 when any touch lies within it, allowing 6 units
	 * before the left and top edges and 12 past the right and bottom edges.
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
	/**
	 * Options panel, drawn over any screen while open or sliding. It forces the global latches on
	 * and uses its own, so nothing underneath reacts. Rows: 0 back, 1 sound, then iCade (except on
	 * the g_isOuya target) and Credits (only when not paused); m_o ends as the last row's number.
	 * Closing saves.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		// Corner marks on the g_isOuya target show the screen edges for overscan setup.
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		// While the panel slides, its latches stay set, so the press that opened it cannot also
		// act.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		p_Rect(50.0f,(float)(0+(30-m_OptionsIn)*24),bb_.g_jscrw-100.0f,bb_.g_jscrh);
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
		// The back cog and the back button both close the panel.
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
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
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
			// Same overscan slider as the pause panel, but stepped with the panel's own key latch.
			if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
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
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)m_Set[14];
		}
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		// Touching a row focuses it, and focus plus any action button activates it.
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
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
		// Without music, sound is only off or on; with music it cycles off, effects and music,
		// effects only, music only.
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f);
			}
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
		// Moving to modes 2 or 0 stops the tune, since those modes have no music.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
				m_Set[5]=(m_Set[5]+1) % 4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
			}
			if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0){
			m_o=m_o+1;
			m_x=100;
			m_y=m_y+40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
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
			// Toggling iCade also clears every virtual button, so nothing stays held across the
			// switch.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				for(m_n=0;m_n<=19;m_n=m_n+1){
					m_but[m_n]=0;
				}
			}
		}
		// The Credits row is shown only when not paused. Choosing it closes and saves options and
		// opens credits with both latches cleared.
		if(m_Paused==0){
			m_o=m_o+1;
			m_x=(int)(bb_.g_jscrw-264.0f);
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
				p_Save();
			}
		}
		// Buttons 15, 10 and 11 close the panel while the back row is in focus.
		if(m_Okdis==0){
			if((p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
				m_Okdis=1;
				m_OptionsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				p_Save();
			}
		}
		// Up or left focuses the previous row and down or right the next, within 0 and m_o.
		if(m_Okdis==0){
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
		// The panel's latches free once everything is released, as in p_OnUpdate.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}

	/**
	 * Loads sound t_fs from a three-digit file name: 5 is sfx/005.wav, 42 is sfx/042.wav, 120 is
	 * sfx/120.wav. The slot array holds 100, so t_fs must stay below 100.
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
		// The tier is picked again each stage with the same limits as p_Reload, so a resize during
		// loading uses the new size for the stages left.
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		// Stages 1 to 57 each load one asset: common images, font, menu art, world, item and
		// explosion sheets, 20 character sheets and sound effects.
		if(m_J_Loader==1){
			p_LoadImg(97,("common/icons"),32,32,16,1);
			p_LoadSFX(96);
		}else{
			if(m_J_Loader==2){
				p_LoadImg(95,("common/Buttons"),64,64,16,1);
			}else{
				if(m_J_Loader==3){
					p_LoadImg(94,("common/dpad"),32,32,16,1);
				}else{
					if(m_J_Loader==4){
						p_LoadImg(93,("common/AGAWLogo"),256,256,1,1);
						// The start jingle plays only on the first load, not after a resize.
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(m_J_Loader==5){
							p_LoadImg(91,("common/Testcard_Circle"),256,256,1,1);
						}else{
							if(m_J_Loader==6){
								p_LoadFont(90,("fonts/editundo"),7,10);
							}else{
								if(m_J_Loader==7){
									p_LoadSFX(1);
								}else{
									if(m_J_Loader==8){
										p_LoadSFX(95);
									}else{
										if(m_J_Loader==9){
											p_LoadSFX(98);
										}else{
											if(m_J_Loader==10){
												p_LoadSFX(99);
											}else{
												if(m_J_Loader==11){
													p_LoadImg(99,("menu"),256,256,4,1);
												}else{
													if(m_J_Loader==12){
														p_LoadImg(98,("logo"),256,128,1,1);
													}else{
														if(m_J_Loader==13){
															p_LoadImg(96,("parts"),8,8,256,1);
														}else{
															if(m_J_Loader==14){
																p_LoadImg(80,("BadgesA"),64,64,64,1);
															}else{
																if(m_J_Loader==15){
																	p_LoadImg(1,("world001"),32,32,64,1);
																}else{
																	if(m_J_Loader==16){
																		p_LoadImg(2,("items"),32,32,64,1);
																	}else{
																		if(m_J_Loader==17){
																			p_LoadImg(3,("explode"),32,32,64,1);
																		}else{
																			if(m_J_Loader==18){
																				p_LoadImg(11,("chr001"),64,64,16,1);
																			}else{
																				if(m_J_Loader==19){
																					p_LoadImg(12,("chr002"),64,64,16,1);
																				}else{
																					if(m_J_Loader==20){
																						p_LoadImg(13,("chr003"),64,64,16,1);
																					}else{
																						if(m_J_Loader==21){
																							p_LoadImg(14,("chr004"),64,64,16,1);
																						}else{
																							if(m_J_Loader==22){
																								p_LoadImg(15,("chr005"),64,64,16,1);
																							}else{
																								if(m_J_Loader==23){
																									p_LoadImg(16,("chr006"),64,64,16,1);
																								}else{
																									if(m_J_Loader==24){
																										p_LoadImg(17,("chr007"),64,64,16,1);
																									}else{
																										if(m_J_Loader==25){
																											p_LoadImg(18,("chr008"),64,64,16,1);
																										}else{
																											if(m_J_Loader==26){
																												p_LoadImg(19,("chr009"),64,64,16,1);
																											}else{
																												if(m_J_Loader==27){
																													p_LoadImg(20,("chr010"),64,64,16,1);
																												}else{
																													if(m_J_Loader==28){
																														p_LoadImg(21,("chr011"),64,64,16,1);
																													}else{
																														if(m_J_Loader==29){
																															p_LoadImg(22,("chr012"),64,64,16,1);
																														}else{
																															if(m_J_Loader==30){
																																p_LoadImg(23,("chr013"),64,64,16,1);
																															}else{
																																if(m_J_Loader==31){
																																	p_LoadImg(24,("chr014"),64,64,16,1);
																																}else{
																																	if(m_J_Loader==32){
																																		p_LoadImg(25,("chr015"),64,64,16,1);
																																	}else{
																																		if(m_J_Loader==33){
																																			p_LoadImg(26,("chr016"),64,64,16,1);
																																		}else{
																																			if(m_J_Loader==34){
																																				p_LoadImg(27,("chr017"),64,64,16,1);
																																			}else{
																																				if(m_J_Loader==35){
																																					p_LoadImg(28,("chr018"),64,64,16,1);
																																				}else{
																																					if(m_J_Loader==36){
																																						p_LoadImg(29,("chr019"),64,64,16,1);
																																					}else{
																																						if(m_J_Loader==37){
																																							p_LoadImg(30,("chr020"),64,64,16,1);
																																						}else{
																																							if(m_J_Loader==38){
																																								p_LoadSFX(1);
																																							}else{
																																								if(m_J_Loader==39){
																																									p_LoadSFX(2);
																																								}else{
																																									if(m_J_Loader==40){
																																										p_LoadSFX(3);
																																									}else{
																																										if(m_J_Loader==41){
																																											p_LoadSFX(4);
																																										}else{
																																											if(m_J_Loader==42){
																																												p_LoadSFX(5);
																																											}else{
																																												if(m_J_Loader==43){
																																													p_LoadSFX(6);
																																												}else{
																																													if(m_J_Loader==44){
																																														p_LoadSFX(7);
																																													}else{
																																														if(m_J_Loader==45){
																																															p_LoadSFX(8);
																																														}else{
																																															if(m_J_Loader==46){
																																																p_LoadSFX(9);
																																															}else{
																																																if(m_J_Loader==47){
																																																	p_LoadSFX(10);
																																																}else{
																																																	if(m_J_Loader==48){
																																																		p_LoadSFX(11);
																																																	}else{
																																																		if(m_J_Loader==49){
																																																			p_LoadSFX(12);
																																																		}else{
																																																			if(m_J_Loader==50){
																																																				p_LoadSFX(13);
																																																			}else{
																																																				if(m_J_Loader==51){
																																																					p_LoadSFX(14);
																																																				}else{
																																																					if(m_J_Loader==52){
																																																						p_LoadSFX(15);
																																																					}else{
																																																						if(m_J_Loader==53){
																																																							p_LoadSFX(16);
																																																						}else{
																																																							if(m_J_Loader==54){
																																																								p_LoadSFX(17);
																																																							}else{
																																																								if(m_J_Loader==55){
																																																									p_LoadSFX(18);
																																																								}else{
																																																									if(m_J_Loader==56){
																																																										p_LoadSFX(19);
																																																									}else{
																																																										if(m_J_Loader==57){
																																																											p_LoadSFX(20);
																																																										}else{
																																																											// Past the last stage the loader is marked done, and
																																																											// because it is now 0 the increment below is
																																																											// skipped.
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
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		// The spinning loading screen is drawn on every stage.
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Draws image t_fi and returns 1 when touch slot 0 lies in its box while a pointer is down;
	 * unlike p_Button it checks only the first touch, which the pad drag in p_OnUpdate relies on.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return (m_tx[t_fn]>t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0)?1:0;
	}

    // Slides each newly earned badge in from the left, holds it, then slides it back out.
    public final int p_ShowBadges() {
        p_ResetDraw();
        // Each badge slides in 16 units per update from -160 until it reaches 0 after 10 updates,
        // stays, starts back at tick 230 and is cleared after 240. Slots stack up from the bottom,
        // 34 units apart; for example tick 5 puts it at x -80.
        this.m_w = 160;
        this.m_b = 0;
        while (this.m_b <= 12) {
            if (this.m_BadgeTick[this.m_b] > 0) {
                this.m_BadgeTick[this.m_b] = this.m_BadgeTick[this.m_b] + 1;
                this.m_x = (-this.m_w) + (this.m_BadgeTick[this.m_b] * 16);
                if (this.m_BadgeTick[this.m_b] > 240 - (this.m_w / 16)) {
                    this.m_x = (-this.m_w) + ((240 - this.m_BadgeTick[this.m_b]) * 16);
                }
                if (this.m_x > 0) {
                    this.m_x = 0;
                }
                if (this.m_BadgeTick[this.m_b] > 240) {
                    this.m_BadgeTick[this.m_b] = 0;
                }
                p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
                p_Rect((float) this.m_x, bb_.g_jscrh - ((this.m_b + 1) * 34), 160.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text((float) (this.m_x + 16), 4.0f + (bb_.g_jscrh - ((this.m_b + 1) * 34)), p_BadgeName(this.m_BadgeGet[this.m_b]), 0.0f, 0.0f);
                if (this.m_BadgeGet[this.m_b] < 64) {
                    p_SetSize(0.5f, -3717.0f);
                    p_DrawImg(80, (this.m_x + (this.m_w - 16)), bb_.g_jscrh - ((this.m_b + 1) * 34) + 16.0f, this.m_BadgeGet[this.m_b]);
                    p_SetSize(1.0f, -3717.0f);
                }
            }
            this.m_b++;
        }
        return 0;
    }

    @Override
    public final int p_OnUpdate() {
        // m_but[19] holds this update's hit on the platform back input, key 416 or joystick button
        // 14 on the g_isOuya target, and p_PlayKey counts it as code 99.
        if (bb_.g_isOuya == 0) {
            this.m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            this.m_but[19] = bb_input.g_JoyHit(14, 0) > 0 ? 1 : 0;
        }
        // Four key hits toggle debug mode, toggle screenshot mode, call p_FullscreenFlip and quit
        // through bb_std_lang.error.
        if (bb_input.g_KeyHit(112) != 0) {
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            this.m_ScreenshotMode = 1 - this.m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        // The music stream follows the pause state on every update.
        if (bb_.g_HasMusicStream == 1) {
            if (this.m_Paused != 0 && this.m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (this.m_Paused == 0 && this.m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        if (bb_app.g_Millisecs() - this.m_lmsu > 0) {
            this.m_fpsu = 1000 / (bb_app.g_Millisecs() - this.m_lmsu);
        }
        this.m_fpsua = ((this.m_fpsua * 9) + this.m_fpsu) / 10;
        this.m_lmsu = bb_app.g_Millisecs();
        if (bb_.g_HasMusic == 1) {
            // The music player gets the pause state and whether the sound mode allows music (1 or
            // 3).
            this.m_MusicPlayer.p_JM_Alive_U(this.m_Paused, (this.m_Set[5] == 1 || this.m_Set[5] == 3) ? 1 : 0);
        }
        // The old pointer is kept before reading the new one, so m_mx-m_mwx is this update's drag;
        // on the first update of a press both are made equal so a press starts with no drag.
        this.m_mwx = this.m_mx;
        this.m_mwy = this.m_my;
        // Same vertical margin p_OnRender adds, so touches map back onto what is drawn.
        float t_o2 = bb_.g_overscan * (((float) bb_graphics.g_DeviceHeight()) / bb_graphics.g_DeviceWidth());
        this.m_mx = (int) ((bb_input.g_MouseX() - bb_.g_overscan) / this.m_scaleX);
        this.m_my = (int) ((bb_input.g_MouseY() - t_o2) / this.m_scaleY);
        if (this.m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            this.m_mwx = this.m_mx;
            this.m_mwy = this.m_my;
        }
        this.m_mdAll = bb_input.g_MouseDown(0);
        this.m_mdAll2 = bb_input.g_MouseHit(0);
        this.m_n = 0;
        // Touch slots are refilled every update, with -3717 for any finger not down, and any touch
        // counts as a pointer press.
        while (this.m_n <= 9) {
            this.m_td[this.m_n] = 0;
            this.m_tx[this.m_n] = -3717;
            this.m_ty[this.m_n] = -3717;
            if (bb_input.g_TouchDown(this.m_n) != 0) {
                this.m_td[this.m_n] = 1;
                this.m_tx[this.m_n] = (int) ((bb_input.g_TouchX(this.m_n) - bb_.g_overscan) / this.m_scaleX);
                this.m_ty[this.m_n] = (int) ((bb_input.g_TouchY(this.m_n) - t_o2) / this.m_scaleY);
                this.m_mdAll = 1;
            }
            this.m_n++;
        }
        this.m_md = bb_input.g_MouseDown(0);
        // The pointer latch frees only once every pointer is up.
        if (this.m_mdAll == 0) {
            this.m_mdis = 0;
        }
        if (this.m_mdel > 0) {
            this.m_mdel--;
        }
        // The key latch frees only when no tracked button is held on any controller.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            this.m_kdis = 0;
        }
        // Written as a negation: when back is pressed on the menu with both latches free and
        // credits, options or badges open, credits and badges close and both latches are set.
        if (!(this.m_kdis != 0 || this.m_mdis != 0 || p_PlayKeyAll(99, 1) == 0 || this.m_GameMode != 1 || (this.m_CreditsOn != 1 && this.m_OptionsOn != 1 && this.m_BadgesOn != 1))) {
            this.m_CreditsOn = 0;
            this.m_BadgesOn = 0;
            this.m_kdis = 1;
            this.m_mdis = 1;
        }
        // While options are open, screens below see both latches set on every update.
        if (this.m_OptionsOn == 1) {
            this.m_kdis = 1;
            this.m_mdis = 1;
        }
        // Screens run only after loading is done.
        if (this.m_J_Loader == 0) {
            if (this.m_GameMode == 1) {
                p_Menu();
            } else if (this.m_GameMode == 2) {
                p_LoadMenu();
                p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
                this.m_GameMode = 1;
            } else if (this.m_GameMode == 4) {
                p_OuyaQuit();
            } else if (this.m_GameMode == 5) {
                p_WaitStart(0);
            } else if (this.m_GameMode == 10) {
                p_Game();
                p_InGame();
            } else if (this.m_GameMode == 11) {
                p_LoadGame();
            } else if (this.m_GameMode == 12) {
                p_Game_Fight_Shop();
                p_InGame();
            } else if (this.m_GameMode == 13) {
                p_Game_Fight_Activity();
            } else if (this.m_GameMode == 14) {
                p_Game_Fight_Setup();
            } else if (this.m_GameMode == 15) {
                p_Game_Fight_Load();
                this.m_GameMode = 14;
            } else if (this.m_GameMode == 16) {
                p_Game_Fight_Winner();
            }
            // The game-over overlay draws over the round once it is quit, and over the menu while
            // it fades.
            if (this.m_GameMode == 10 && this.m_EndofGame > 0) {
                p_GameOver();
            }
            if (this.m_GameMode == 1 || this.m_GameMode == 2) {
                p_GameOver();
            }
            // Credits draw on the menu while open or sliding out; the slide counters then move one
            // step toward their target.
            if (this.m_GameMode == 1 && (this.m_CreditsOn == 1 || this.m_CreditsIn > 0)) {
                p_CreditBox();
            }
            if (this.m_CreditsOn == 0 && this.m_CreditsIn > 0) {
                this.m_CreditsIn--;
            }
            if (this.m_CreditsOn == 1 && this.m_CreditsIn < 30) {
                this.m_CreditsIn++;
            }
            if (this.m_GameMode == 1 && this.m_BadgesOn == 1) {
                p_BadgesBox();
            }
            if (this.m_OptionsOn == 1 || this.m_OptionsIn > 0) {
                p_OptionBox();
            }
            if (this.m_OptionsOn == 0 && this.m_OptionsIn > 0) {
                this.m_OptionsIn--;
            }
            if (this.m_OptionsOn == 1 && this.m_OptionsIn < 30) {
                this.m_OptionsIn++;
            }
        }
        // While loading, the loader runs in place of the screens.
        if (this.m_J_Loader > 0) {
            p_Loader();
        }
        if (bb_.g_iCadeControls == 1) {
            // iCade sends one letter when a button is pressed and another when it is released.
            do {
                this.m_a = bb_input.g_GetChar();
                // Press letters set a button to 2 and release letters set it to 0, so a button
                // stays held between the two.
                if (this.m_a > 0) {
                    String t_letter = String.valueOf((char) this.m_a);
                    if (t_letter.compareTo("W") == 0 || t_letter.compareTo("w") == 0) {
                        this.m_but[0] = 2;
                    } else if (t_letter.compareTo("E") == 0 || t_letter.compareTo("e") == 0) {
                        this.m_but[0] = 0;
                    } else if (t_letter.compareTo("X") == 0 || t_letter.compareTo("x") == 0) {
                        this.m_but[8] = 2;
                    } else if (t_letter.compareTo("Z") == 0 || t_letter.compareTo("z") == 0) {
                        this.m_but[8] = 0;
                    } else if (t_letter.compareTo("A") == 0 || t_letter.compareTo("a") == 0) {
                        this.m_but[3] = 2;
                    } else if (t_letter.compareTo("Q") == 0 || t_letter.compareTo("q") == 0) {
                        this.m_but[3] = 0;
                    } else if (t_letter.compareTo("D") == 0 || t_letter.compareTo("d") == 0) {
                        this.m_but[5] = 2;
                    } else if (t_letter.compareTo("C") == 0 || t_letter.compareTo("c") == 0) {
                        this.m_but[5] = 0;
                    } else if (t_letter.compareTo("Y") == 0 || t_letter.compareTo("y") == 0) {
                        this.m_but[13] = 2;
                    } else if (t_letter.compareTo("T") == 0 || t_letter.compareTo("t") == 0) {
                        this.m_but[13] = 0;
                    } else if (t_letter.compareTo("U") == 0 || t_letter.compareTo("u") == 0) {
                        this.m_but[14] = 2;
                    } else if (t_letter.compareTo("F") == 0 || t_letter.compareTo("f") == 0) {
                        this.m_but[14] = 0;
                    } else if (t_letter.compareTo("I") == 0 || t_letter.compareTo("i") == 0) {
                        this.m_but[15] = 2;
                    } else if (t_letter.compareTo("M") == 0 || t_letter.compareTo("m") == 0) {
                        this.m_but[15] = 0;
                    } else if (t_letter.compareTo("O") == 0 || t_letter.compareTo("o") == 0) {
                        this.m_but[16] = 2;
                    } else if (t_letter.compareTo("G") == 0 || t_letter.compareTo("g") == 0) {
                        this.m_but[16] = 0;
                    } else if (t_letter.compareTo("H") == 0 || t_letter.compareTo("h") == 0) {
                        this.m_but[10] = 2;
                    } else if (t_letter.compareTo("R") == 0 || t_letter.compareTo("r") == 0) {
                        this.m_but[10] = 0;
                    } else if (t_letter.compareTo("J") == 0 || t_letter.compareTo("j") == 0) {
                        this.m_but[11] = 2;
                    } else if (t_letter.compareTo("N") == 0 || t_letter.compareTo("n") == 0) {
                        this.m_but[11] = 0;
                    } else if (t_letter.compareTo("K") == 0 || t_letter.compareTo("k") == 0) {
                        this.m_but[12] = 2;
                    } else if (t_letter.compareTo("P") == 0 || t_letter.compareTo("p") == 0) {
                        this.m_but[12] = 0;
                    } else if (t_letter.compareTo("L") == 0 || t_letter.compareTo("l") == 0) {
                        this.m_but[17] = 2;
                    } else if (t_letter.compareTo("V") == 0 || t_letter.compareTo("v") == 0) {
                        this.m_but[17] = 0;
                    }
                }
            } while (this.m_a != 0);
        }
        // On-screen presses (value 1) from this update are cleared here, after the screens read
        // them; the pad below sets them again while still touched, so each on-screen press lasts
        // one update. iCade's value 2 is kept.
        this.m_n = 0;
        while (this.m_n <= 18) {
            if (this.m_but[this.m_n] == 1) {
                this.m_but[this.m_n] = 0;
            }
            this.m_n++;
        }
        // The on-screen pad shows only in match modes and without iCade. Its position is kept 32
        // units inside the screen, its scale within 0.8 to 2.5, and its height is measured up from
        // the bottom.
        if (bb_.g_OnScreenControls == 1 && this.m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            if (this.m_Set[10] < 32) {
                this.m_Set[10] = 32;
            }
            if (((float) this.m_Set[10]) > bb_.g_jscrw - 32.0f) {
                this.m_Set[10] = (int) (bb_.g_jscrw - 32.0f);
            }
            if (this.m_Set[11] < 32) {
                this.m_Set[11] = 32;
            }
            if (((float) this.m_Set[11]) > bb_.g_jscrh - 32.0f) {
                this.m_Set[11] = (int) (bb_.g_jscrh - 32.0f);
            }
            if (this.m_Set[12] < 8) {
                this.m_Set[12] = 8;
            }
            if (this.m_Set[12] > 25) {
                this.m_Set[12] = 25;
            }
            this.m_DPadX = this.m_Set[10];
            this.m_DPadY = (int) (bb_.g_jscrh - this.m_Set[11]);
            this.m_DPadZ = ((float) this.m_Set[12]) / 10.0f;
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 255.0f, 0.6f);
            p_SetSize(this.m_DPadZ, -3717.0f);
            // Arrows sit 32 units times the scale from the pad centre and set the matching virtual
            // direction, but only while not paused.
            if (p_Button(94, ((float) this.m_DPadX) - (32.0f * this.m_DPadZ), (float) this.m_DPadY, 4) != 0 && this.m_Paused == 0) {
                this.m_but[3] = 1;
            }
            if (p_Button(94, (float) this.m_DPadX, ((float) this.m_DPadY) - (32.0f * this.m_DPadZ), 1) != 0 && this.m_Paused == 0) {
                this.m_but[0] = 1;
            }
            if (p_Button(94, (float) this.m_DPadX, ((float) this.m_DPadY) + (32.0f * this.m_DPadZ), 9) != 0 && this.m_Paused == 0) {
                this.m_but[8] = 1;
            }
            if (p_Button(94, ((float) this.m_DPadX) + (32.0f * this.m_DPadZ), (float) this.m_DPadY, 6) != 0 && this.m_Paused == 0) {
                this.m_but[5] = 1;
            }
            p_DrawImg(94, (float) this.m_DPadX, (float) this.m_DPadY, 5.0f);
            if (this.m_Paused > 0) {
                // While paused the pad can be dragged to a new place and resized with two fingers.
                p_SetSize(3.0f, -3717.0f);
                if (p_Button0(94, (float) this.m_DPadX, (float) this.m_DPadY, 0) != 0 && this.m_td[1] == 0) {
                    this.m_Set[10] = this.m_tx[0];
                    this.m_Set[11] = (int) (bb_.g_jscrh - ((float) this.m_ty[0]));
                }
                if (this.m_td[1] == 0) {
                    this.m_e = 0;
                    this.m_f = 0;
                }
                // Pinch uses the horizontal finger distance in 16-unit steps: setting 12 grows by
                // the change since the last update. Example: spreading from 160 to 192 units moves
                // the step from -10 to -12, so the scale setting rises by 2, or 0.2.
                if (this.m_td[0] != 0 && this.m_td[1] != 0) {
                    this.m_d = this.m_tx[0] - this.m_tx[1];
                    if (this.m_tx[1] < this.m_tx[0]) {
                        this.m_d = this.m_tx[1] - this.m_tx[0];
                    }
                    this.m_d /= 16;
                    if (this.m_e == 1) {
                        this.m_Set[12] = this.m_Set[12] - (this.m_d - this.m_f);
                    }
                    this.m_f = this.m_d;
                    this.m_e = 1;
                }
            }
            p_SetSize(1.5f * this.m_DPadZ, -3717.0f);
            // The two action buttons mirror the pad's position on the right side of the screen.
            if (p_Button(94, bb_.g_jscrw - (((float) this.m_DPadX) - (24.0f * this.m_DPadZ)), ((float) this.m_DPadY) - (24.0f * this.m_DPadZ), 0) != 0) {
                this.m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - (((float) this.m_DPadX) + (24.0f * this.m_DPadZ)), ((float) this.m_DPadY) + (24.0f * this.m_DPadZ), 0) != 0) {
                this.m_but[11] = 1;
            }
        }
        // Tilt is the reading minus the calibrated level, smoothed 1/4 of the way each update and
        // snapped once within 0.005. The bottom-left button calibrates, and a dot shows the
        // smoothed tilt.
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
            this.m_J_AX = -(this.m_J_AX_Level - bb_input.g_AccelX());
            this.m_J_AY = -(this.m_J_AY_Level - bb_input.g_AccelY());
            this.m_J_AXU -= (this.m_J_AXU - this.m_J_AX) / 4.0f;
            this.m_J_AYU -= (this.m_J_AYU - this.m_J_AY) / 4.0f;
            if (bb_math.g_Abs2(this.m_J_AXU - this.m_J_AX) < 0.005f) {
                this.m_J_AXU = this.m_J_AX;
            }
            if (bb_math.g_Abs2(this.m_J_AYU - this.m_J_AY) < 0.005f) {
                this.m_J_AYU = this.m_J_AY;
            }
            if (p_Button(97, 24.0f, bb_.g_jscrh - 24.0f, 7) != 0) {
                this.m_J_AX_Level = bb_input.g_AccelX();
                this.m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0f, 255.0f, 100.0f, 0.6f);
            p_SetSize(1.0f, -3717.0f);
            p_Oval(24.0f + (this.m_J_AXU * 20.0f), (bb_.g_jscrh - 24.0f) + (this.m_J_AYU * 20.0f), 4.0f, 4.0f);
        }
        // iCade input zeroes tilt, so the device can rest at any angle.
        if (bb_.g_iCadeControls == 1) {
            this.m_J_AX = 0.0f;
            this.m_J_AXU = 0.0f;
            this.m_J_AY = 0.0f;
            this.m_J_AYU = 0.0f;
        }
        // Debug text shows the render rate and both scales, moved up when the calibrate button
        // takes the bottom-left corner.
        if (bb_.g_DebugMode == 1 && this.m_GameMode != 5) {
            p_ResetDraw();
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                p_Text(16.0f, 0.5f * bb_.g_jscrh, String.valueOf(this.m_fpsra) + ":" + String.valueOf(this.m_scaleX) + "," + String.valueOf(this.m_scaleY), 0.0f, 0.0f);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0f, bb_.g_jscrh - 16.0f, String.valueOf(this.m_fpsra) + ":" + String.valueOf(this.m_scaleX) + "," + String.valueOf(this.m_scaleY), 0.0f, 0.0f);
            }
        }
        // Badge pop-ups are queued last, so they draw over everything else.
        p_ShowBadges();
        return 0;
    }
}
