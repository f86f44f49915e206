/*
 * Drives whole battles from the fight setup and checks the arena and its outcome. A cell is read
 * and written at m_grid[(y*100+x)*10], with further fields of the same cell at offsets up to 9,
 * and each player's battle state sits in m_plr at a multiple of 50. Most tests start from
 * toBattle, which puts the keyboard player in slot 50 and a held CPU in slot 100 on a cleared
 * arena after READY.
 */
package com.RenveRex.JNKBombers;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 8, 9, 10, 11, 18 and 22: arena load, battle, pause menu, game over, on-screen
 *  controls, music and sound. */
public class BattleJobsTest extends GameHarness{
	@Test
	public void arenaLoadKeepsBorderSpawnCrossesAndPillarsBySettings(){
		toFightSetup();
		app.m_Set[3]=1;
		app.m_Set[8]=0;
		app.m_Set[9]=3;
		startFromSetup();
		toArena();
		assertEquals(24,app.m_gw);
		assertEquals(12,app.m_gh);
		for(int x=0;x<=24;x++){
			for(int y=0;y<=12;y++){
				// On the 24x12 grid the border runs along x 0 and 24 and along y 0 and 12; those
				// cells and the cells with both coordinates even must hold 1.
				if(x==0 || y==0 || x==24 || y==12 || x%2==0 && y%2==0){
					assertEquals("cell "+x+","+y,1,cell(x,y));
				}
			}
		}
		int players=0;
		for(int p=50;p<=32*50;p+=50){
			if(app.m_plr[p]!=1){
				continue;
			}
			players++;
			int px=(int)app.m_plr[p+1];
			int py=(int)app.m_plr[p+2];
			// A counted player stands on a cell with both coordinates odd, and the inner cells up
			// to two away along its row and column hold 0.
			assertTrue(px%2==1 && py%2==1);
			for(int d=-2;d<=2;d++){
				if(px+d>0 && px+d<24){
					assertEquals(0,cell(px+d,py));
				}
				if(py+d>0 && py+d<12){
					assertEquals(0,cell(px,py+d));
				}
			}
		}
		assertTrue(players>=13);
		app.m_Set[8]=1;
		// Field 9 of cell (3,1) is at (1*100+3)*10+9 = 1039; it is set here so the test can see
		// the reload clear it.
		app.m_grid[(1*100+3)*10+9]=5;
		app.p_LoadGame();
		assertEquals(0,app.m_grid[(1*100+3)*10+9],0);
		for(int x=1;x<24;x++){
			for(int y=1;y<12;y++){
				assertNotEquals(1,cell(x,y));
			}
		}
	}

	@Test
	public void bombBreaksABlockKillsAPlayerAndTheLastStandingWins(){
		toBattle();
		placePlayer(50,1,1);
		placePlayer(100,3,1);
		setCell(1,3,2);
		setCell(1,4,2);
		app.m_plr[50+18]=2;
		hold(32);
		step();
		release(32);
		assertEquals(100,cell(1,1));
		placePlayer(50,9,5);
		// After 150 frames the bomb is still there; the loop below waits at most 20 more frames
		// for it to go, then six frames for the blast.
		steps(150);
		assertEquals(100,cell(1,1));
		for(int i=0;i<20 && cell(1,1)==100;i++){
			step();
		}
		steps(6);
		// With m_plr[50+18] at 2, the block two cells below the bomb turns to 103 while the one
		// three below stays a 2. The CPU two cells to the right leaves state 1, and the keyboard
		// player, moved to (9,5), keeps it.
		assertEquals(103,cell(1,3));
		assertEquals(2,cell(1,4));
		assertTrue(app.m_plr[100]>1);
		assertEquals(1,app.m_plr[50],0);
		stepUntilMode(13,300);
		assertEquals(1,app.m_Player[50+5]);
		assertEquals(0,app.m_Player[100+5]);
		app.m_Set[1]=1;
		app.m_Set[6]=1;
		// In the second round, with m_Set[1] and m_Set[6] at 1, both players stand beside the bomb
		// and end at state 0. Field 5 still reads 1 for the keyboard player and 0 for the CPU.
		toHeldBattle();
		placePlayer(50,1,1);
		placePlayer(100,2,1);
		hold(32);
		step();
		release(32);
		stepUntilMode(13,500);
		assertEquals(0,app.m_plr[50],0);
		assertEquals(0,app.m_plr[100],0);
		assertEquals(1,app.m_Player[50+5]);
		assertEquals(0,app.m_Player[100+5]);
	}

	/** Pauses the battle with back, selects quit and confirms it. */
	void quitBattle(){
		tap(27);
		tap(37);
		tap(13);
	}

	@Test
	public void pauseMenuPausesResumesAndQuits(){
		toBattle();
		app.m_plr[100]=0;
		tap(27);
		assertEquals(1,app.m_Paused);
		steps(200);
		assertEquals(10,app.m_GameMode);
		tap(13);
		steps(100);
		assertEquals(0,app.m_Paused);
		quitBattle();
		assertEquals(1,app.m_EndofGame);
		stepUntilMode(1,150);
	}

	/** Counts the bombs on the inner cells. */
	int bombs(){
		int n=0;
		for(int x=1;x<app.m_gw;x++){
			for(int y=1;y<app.m_gh;y++){
				n+=cell(x,y)==100 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void roundTimerWaitsForReadyThenDropsBombsWhenTimeIsUp(){
		toBattle();
		app.m_Set[7]=1;
		int bombs=0;
		for(int round=0;round<100;round++){
			clearArena();
			// Each of the 100 calls starts from a cleared arena with m_Started at 60. None drops a
			// bomb, and the last call leaves m_GameTime at 60*60+5 = 3605.
			app.m_Started=60;
			app.m_GameTime=0;
			app.p_Game();
			bombs+=bombs();
		}
		assertEquals(0,bombs);
		assertEquals(60*60+5,app.m_GameTime);
		app.m_Started=0;
		app.m_GameTime=0;
		for(int i=0;i<300 && bombs==0;i++){
			step();
			bombs+=bombs();
		}
		assertTrue(bombs>0);
	}

	@Test
	public void gameOverRecordsTheScoreSavesAndReturnsToTheMenu() throws Exception{
		toBattle();
		// The score of 5 ranks behind the stored 5. After the game it is placed at m_High[1] and
		// at the front of the second list, which pushes the 7 to m_High[11].
		app.m_High[10]=7;
		app.m_High[0]=5;
		app.m_Score=5;
		assertEquals("2nd",app.p_MyNth());
		quitBattle();
		stepUntilMode(1,100);
		assertEquals(5,app.m_High[1]);
		assertEquals(5,app.m_High[10]);
		assertEquals(7,app.m_High[11]);
		String[] saved=savedFields();
		assertEquals("7",saved[25+1+8+1+3]);
	}

	@Test
	public void touchingTheDpadRightArrowMovesThePlayerRight(){
		toBattle();
		placePlayer(50,1,1);
		press(app.m_Set[10]+32,bb_.g_jscrh-app.m_Set[11]);
		steps(5);
		releaseMouse();
		assertTrue(app.m_plr[50+3]>0.1f);
	}

	@Test
	public void tuneStartsAtReadyPausesWithTheGameAndSoundsFollowTheSetting(){
		toFightSetup();
		startFromSetup();
		toArena();
		steps(56);
		assertEquals(1,bb_audio.g_musicState);
		assertEquals("sfx/TuneB.ogg",bb_audio.g_musicPath);
		tap(27);
		assertEquals(2,bb_audio.g_musicState);
		// At m_Set[5] = 2, PlayTune stops the music and PlaySFX takes a channel; at 3 the music
		// plays and PlaySFX takes none.
		app.m_Set[5]=2;
		app.p_PlayTune("TuneA",1);
		assertEquals(0,bb_audio.g_musicState);
		app.m_Set[5]=3;
		app.p_PlayTune("TuneA",1);
		assertEquals(1,bb_audio.g_musicState);
		java.util.Arrays.fill(bb_audio.g_chanState,0);
		app.p_PlaySFX(5,1,1,0);
		assertEquals(0,java.util.Arrays.stream(bb_audio.g_chanState).sum());
		app.m_Set[5]=2;
		app.p_PlaySFX(5,1,1,0);
		assertEquals(1,java.util.Arrays.stream(bb_audio.g_chanState).sum());
	}
}
