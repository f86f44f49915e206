package com.RenveRex.JNKBombers;

/**
 * Stand-in for Monkey's brl.asyncevent module. The game starts no asynchronous operation, so no
 * event is ever pending.
 */
class bb_asyncevent{
	static int g_UpdateAsyncEvents(){
		return 0;
	}
}
