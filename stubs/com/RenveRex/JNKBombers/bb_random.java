package com.RenveRex.JNKBombers;

/**
 * Stand-in for Monkey's monkey.random module: the seed and Rnd(low,high), on Monkey's linear
 * congruential generator.
 */
class bb_random{
	static int g_Seed=1234;
	static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>8)&0xffffff)/(float)0x1000000*(t_high-t_low)+t_low;
	}
}
