package com.RenveRex.JNKBombers;

/**
 * Stand-in for Monkey's monkey.math module: the two Abs functions the game calls.
 */
class bb_math{
	static int g_Abs(int t_x){
		return t_x>=0 ? t_x : -t_x;
	}
	static float g_Abs2(float t_x){
		return t_x>=0.0f ? t_x : -t_x;
	}
}
