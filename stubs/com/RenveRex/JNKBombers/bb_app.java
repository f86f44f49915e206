package com.RenveRex.JNKBombers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for mojo's app module: the registered app, its update rate (followed by the host
 * loop), the millisecond clock and the saved state, which is kept in a file named by the system
 * property monkey.state (by default .monkeystate in the user's home).
 */
class bb_app{
	static c_App g_app;
	static int g_updateRate=60;
	static final long g_start=System.currentTimeMillis();
	static int g_SetUpdateRate(int t_hertz){
		g_updateRate=t_hertz;
		return 0;
	}
	static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	static File g_StateFile(){
		return new File(System.getProperty("monkey.state",System.getProperty("user.home")+File.separator+".monkeystate"));
	}
	static int g_SaveState(String t_state){
		try{
			Files.write(g_StateFile().toPath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("SaveState failed: "+t_e.getMessage());
			return -1;
		}
		return 0;
	}
	static String g_LoadState(){
		File t_file=g_StateFile();
		if(!t_file.isFile()){
			return "";
		}
		try{
			return new String(Files.readAllBytes(t_file.toPath()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
}
