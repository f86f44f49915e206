package com.RenveRex.JNKBombers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the game headless through bb_.bbMain and the host's steps, and drives its input. */
abstract class GameHarness{
	@Rule
	public TemporaryFolder tmp=new TemporaryFolder();
	c_MyApp app;
	File state;

	@Before
	public void startGame() throws Exception{
		state=new File(tmp.getRoot(),"state");
		System.setProperty("monkey.state",state.getPath());
		resetGlobals();
		launch();
	}

	/** Starts the game as the host does and runs its loader to the title menu. */
	void launch(){
		MonkeyGame.g_Start();
		app=(c_MyApp)bb_app.g_app;
		for(int i=0;i<200 && (app.m_J_Loader!=0 || i<2);i++){
			step();
		}
	}

	@After
	public void resetGlobals(){
		bb_.g_jscrw=0;
		bb_.g_jscrh=0;
		bb_.g_overscan=0;
		bb_.g_iCadeControls=0;
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		bb_.g_HasMusic=0;
		bb_.g_HasMusicStream=1;
		bb_.g_OnScreenControls=1;
		bb_.g_AccelerometerControls=0;
		Arrays.fill(bb_input.g_keyDown,0);
		Arrays.fill(bb_input.g_keyHit,0);
		bb_input.g_charGet=bb_input.g_charPut;
		Arrays.fill(bb_input.g_touchX,0);
		Arrays.fill(bb_input.g_touchY,0);
		for(int u=0;u<4;u++){
			Arrays.fill(bb_input.g_joyX[u],0);
			Arrays.fill(bb_input.g_joyY[u],0);
		}
		bb_input.g_accelX=0;
		bb_input.g_accelY=0;
		Arrays.fill(bb_audio.g_chanState,0);
		bb_audio.g_musicState=0;
		bb_audio.g_musicPath="";
		bb_graphics.g_SetDeviceSize(800,480);
	}

	void step(){
		MonkeyGame.g_Update();
		MonkeyGame.g_Render();
	}

	void steps(int n){
		for(int i=0;i<n;i++){
			step();
		}
	}

	void hold(int key){
		bb_input.g_PutKey(key,1);
	}

	void release(int key){
		bb_input.g_PutKey(key,0);
	}

	/** Presses a key for one update, then lets it go for another. */
	void tap(int key){
		hold(key);
		step();
		release(key);
		step();
	}

	/** Puts the mouse, and so touch 0, on a point of the 480x320-based virtual screen. */
	void pointAt(float x,float y){
		bb_input.g_PutMouse(x*app.m_scaleX+bb_.g_overscan,y*app.m_scaleY);
	}

	void press(float x,float y){
		pointAt(x,y);
		hold(1);
		hold(384);
	}

	void releaseMouse(){
		release(1);
		release(384);
	}

	void click(float x,float y){
		press(x,y);
		step();
		releaseMouse();
		step();
	}

	/** Steps until the game is in the given mode, failing after a limit. */
	void stepUntilMode(int mode,int limit){
		for(int i=0;i<limit && app.m_GameMode!=mode;i++){
			step();
		}
		org.junit.Assert.assertEquals("game mode",mode,app.m_GameMode);
	}

	/** From the title menu, Enter starts the fight setup with the keyboard player joined. */
	void toFightSetup(){
		tap(13);
		stepUntilMode(14,5);
	}

	/** From the fight setup, selects the Start row and presses Enter. */
	void startFromSetup(){
		for(int i=0;i<10 && app.m_Player[0]!=9;i++){
			tap(40);
		}
		steps(40);
		tap(13);
		stepUntilMode(13,1);
	}

	/** From the round intro, waits for its count and skips the wait with Enter. */
	void skipRoundIntro(){
		for(int i=0;i<60 && app.m_Player[10]!=45;i++){
			step();
		}
		tap(13);
	}

	/** From the round intro, goes on to the loaded arena. */
	void toArena(){
		skipRoundIntro();
		stepUntilMode(10,100);
	}

	/** Starts a battle of the keyboard player (plr slot 50) and one CPU player (slot 100). */
	void toBattle(){
		toFightSetup();
		startFromSetup();
		toHeldBattle();
	}

	/** From the round intro, goes on to the arena with the CPU held without input and every
	 *  inner cell cleared, and waits out the READY count. */
	void toHeldBattle(){
		toArena();
		app.m_plr[100+11]=-5;
		clearArena();
		steps(61);
	}

	void clearArena(){
		for(int x=1;x<app.m_gw;x++){
			for(int y=1;y<app.m_gh;y++){
				setCell(x,y,0);
				app.m_grid[(y*100+x)*10+9]=0;
			}
		}
	}

	/** The saved state's fields, split at '|'. */
	String[] savedFields() throws IOException{
		return new String(Files.readAllBytes(state.toPath())).split("\\|",-1);
	}

	int cell(int x,int y){
		return (int)app.m_grid[(y*100+x)*10];
	}

	void setCell(int x,int y,int value){
		app.m_grid[(y*100+x)*10]=value;
	}

	/** Puts a player (its m_plr offset) at the centre of a cell. */
	void placePlayer(int p,int x,int y){
		app.m_plr[p+1]=x;
		app.m_plr[p+2]=y;
		app.m_plr[p+3]=0;
		app.m_plr[p+4]=0;
	}
}
