package com.RenveRex.JNKBombers;

/**
 * Stand-in for the author's music player, which is not part of this code and cannot be had. It
 * keeps the state its callers set: on after Init, playing only while on and not paused, off
 * after Stop. It makes no sound.
 */
class c_JMPlayer{
	int m_on=0;
	int m_playing=0;
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_a,int t_b,int t_c,int t_d,int t_e){
		m_on=1;
		return 0;
	}
	public final int p_JM_Alive_U(int t_paused,int t_on){
		m_playing=(m_on==1 && t_on==1 && t_paused==0) ? 1 : 0;
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
	public final int p_JM_Stop(int t_now){
		m_on=0;
		m_playing=0;
		return 0;
	}
}
