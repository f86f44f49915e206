package com.RenveRex.JNKBombers;

/**
 * Stand-in for mojo's App class (the app loop of the engine, which is not rebuilt here). Creating
 * the app registers it with the host, MonkeyGame, which then calls its On... methods.
 */
class c_App{
	public c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
