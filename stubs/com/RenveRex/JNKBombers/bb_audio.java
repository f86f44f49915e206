package com.RenveRex.JNKBombers;

/**
 * Stand-in for mojo's audio module. There is no sound device here: it keeps mojo's state for 32
 * channels (sound, state, rate, volume, pan) and for the music (path, state, volume). States are
 * mojo's: 0 stopped, 1 playing, 2 paused.
 */
class bb_audio{
	static c_Sound[] g_chanSound=new c_Sound[32];
	static int[] g_chanState=new int[32];
	static float[] g_chanRate=new float[32];
	static float[] g_chanVolume=new float[32];
	static float[] g_chanPan=new float[32];
	static String g_musicPath="";
	static int g_musicState=0;
	static float g_musicVolume=1.0f;
	static boolean g_Exists(String t_path){
		return bb_audio.class.getResource("/data/"+t_path)!=null;
	}
	static c_Sound g_LoadSound(String t_path){
		if(!g_Exists(t_path)){
			return null;
		}
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(t_sound==null){
			return 0;
		}
		g_chanSound[t_channel]=t_sound;
		g_chanState[t_channel]=1;
		return 0;
	}
	static int g_StopChannel(int t_channel){
		g_chanState[t_channel]=0;
		return 0;
	}
	static int g_SetChannelRate(int t_channel,float t_rate){
		g_chanRate[t_channel]=t_rate;
		return 0;
	}
	static int g_SetChannelVolume(int t_channel,float t_volume){
		g_chanVolume[t_channel]=t_volume;
		return 0;
	}
	static int g_SetChannelPan(int t_channel,float t_pan){
		g_chanPan[t_channel]=t_pan;
		return 0;
	}
	static int g_PlayMusic(String t_path,int t_flags){
		if(!g_Exists(t_path)){
			return -1;
		}
		g_musicPath=t_path;
		g_musicState=1;
		return 0;
	}
	static int g_StopMusic(){
		g_musicState=0;
		return 0;
	}
	static int g_PauseMusic(){
		if(g_musicState==1){
			g_musicState=2;
		}
		return 0;
	}
	static int g_ResumeMusic(){
		if(g_musicState==2){
			g_musicState=1;
		}
		return 0;
	}
	static int g_SetMusicVolume(float t_volume){
		g_musicVolume=t_volume;
		return 0;
	}
}
