package com.RenveRex.JNKBombers;

/**
 * Stand-in for mojo's input module. Keys use mojo's codes: mouse buttons 1..3, letters and digits
 * as ASCII capitals, joystick unit u button b at 256+32u+b, touch i at 384+i, back 416 and close
 * 432. The host feeds keys, typed characters and the mouse in (touch 0 follows the mouse, as on
 * a desktop); there is no joystick or accelerometer here, so their values stay as a caller set
 * them.
 */
class bb_input{
	static int[] g_keyDown=new int[512];
	static int[] g_keyHit=new int[512];
	static int[] g_chars=new int[32];
	static int g_charPut=0;
	static int g_charGet=0;
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	static float[][] g_joyX=new float[4][2];
	static float[][] g_joyY=new float[4][2];
	static float g_accelX=0.0f;
	static float g_accelY=0.0f;
	static void g_PutKey(int t_key,int t_down){
		if(t_key<=0 || t_key>=512){
			return;
		}
		if(t_down!=0 && g_keyDown[t_key]==0){
			g_keyHit[t_key]+=1;
		}
		g_keyDown[t_key]=t_down!=0 ? 1 : 0;
	}
	static void g_PutChar(int t_chr){
		if(g_charPut-g_charGet<g_chars.length){
			g_chars[g_charPut%g_chars.length]=t_chr;
			g_charPut+=1;
		}
	}
	static void g_PutMouse(float t_x,float t_y){
		g_touchX[0]=t_x;
		g_touchY[0]=t_y;
	}
	static void g_EndUpdate(){
		java.util.Arrays.fill(g_keyHit,0);
	}
	static int g_KeyDown(int t_key){
		return t_key>0 && t_key<512 ? g_keyDown[t_key] : 0;
	}
	static int g_KeyHit(int t_key){
		return t_key>0 && t_key<512 ? g_keyHit[t_key] : 0;
	}
	static int g_JoyDown(int t_button,int t_unit){
		return t_unit>=0 && t_unit<4 ? g_KeyDown(256+t_unit*32+t_button) : 0;
	}
	static int g_JoyHit(int t_button,int t_unit){
		return t_unit>=0 && t_unit<4 ? g_KeyHit(256+t_unit*32+t_button) : 0;
	}
	static float g_JoyX(int t_index,int t_unit){
		return t_unit>=0 && t_unit<4 ? g_joyX[t_unit][t_index] : 0.0f;
	}
	static float g_JoyY(int t_index,int t_unit){
		return t_unit>=0 && t_unit<4 ? g_joyY[t_unit][t_index] : 0.0f;
	}
	static int g_MouseDown(int t_button){
		return g_KeyDown(1+t_button);
	}
	static int g_MouseHit(int t_button){
		return g_KeyHit(1+t_button);
	}
	static float g_MouseX(){
		return g_touchX[0];
	}
	static float g_MouseY(){
		return g_touchY[0];
	}
	static int g_TouchDown(int t_index){
		return g_KeyDown(384+t_index);
	}
	static float g_TouchX(int t_index){
		return g_touchX[t_index];
	}
	static float g_TouchY(int t_index){
		return g_touchY[t_index];
	}
	static float g_AccelX(){
		return g_accelX;
	}
	static float g_AccelY(){
		return g_accelY;
	}
	static int g_GetChar(){
		if(g_charGet==g_charPut){
			return 0;
		}
		int t_chr=g_chars[g_charGet%g_chars.length];
		g_charGet+=1;
		return t_chr;
	}
	static int g_EnableKeyboard(){
		return 0;
	}
	static int g_DisableKeyboard(){
		return 0;
	}
}
