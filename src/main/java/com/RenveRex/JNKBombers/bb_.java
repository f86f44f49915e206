package com.RenveRex.JNKBombers;

/**
 * The game's main module: its globals and Main. The platform settings are read from Java system
 * properties of the same name, with the Android phone build's values as defaults, so
 * -DisOuya=1 starts the Ouya build.
 */
class bb_{
	// The virtual screen, worked out by c_MyApp.p_OnRender from the device size.
	static float g_jscrw=0.0f;
	static float g_jscrh=0.0f;
	static float g_overscan=0.0f;
	// The design size: the base art is made for 480x320 and the -hd art for 960x640.
	static float g_rawscrw=480.0f;
	static float g_rawscrh=320.0f;
	static int g_iCadeControls=0;
	static int g_DebugMode=0;
	// p_CreditBox cycles through every line but the last.
	static String[] g_CreditText=new String[]{"A game by RenveRex","Made with Monkey and mojo","Thanks for playing!",""};
	static int g_isOuya=Integer.getInteger("isOuya",0);
	static int g_HasMusic=Integer.getInteger("HasMusic",0);
	static int g_HasMusicStream=Integer.getInteger("HasMusicStream",1);
	static int g_OnScreenControls=Integer.getInteger("OnScreenControls",1);
	static int g_AccelerometerControls=Integer.getInteger("AccelerometerControls",0);
	public static int bbMain(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
}
