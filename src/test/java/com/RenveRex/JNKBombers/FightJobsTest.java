/*
 * Walks the screens around a battle: the fight setup with its join, character and option rows, the
 * round intro that adds CPU players, the shop and the winner screen. Each step is driven by tapped
 * keys and checked through the m_Player fields.
 */
package com.RenveRex.JNKBombers;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 5, 6, 7 and 12: fight setup, round intro, shop and winner screen. */
public class FightJobsTest extends GameHarness{
	/**
	 * Joystick buttons use key codes 256+32*pad+button, so this is button 0 of pad 0.
	 */
	static final int JOY0=256;

	@Test
	public void setupJoinsAndLeavesChangesCharacterAndOptionAndStarts(){
		toFightSetup();
		tap(JOY0+0);
		assertEquals(1,app.m_Player[100+1]);
		tap(JOY0+2);
		assertEquals(0,app.m_Player[100+1]);
		int character=app.m_Player[50];
		tap(39);
		assertEquals(character+1,app.m_Player[50]);
		tap(40);
		assertEquals(1,app.m_Player[0]);
		// Left from 0 wraps m_Set[1] to 4, and right from 4 brings it back to 0.
		tap(37);
		assertEquals(4,app.m_Set[1]);
		tap(39);
		assertEquals(0,app.m_Set[1]);
		startFromSetup();
		assertEquals(13,app.m_GameMode);
	}

	@Test
	public void roundIntroAddsCpuPlayersAndGoesToTheArenaOrTheWinner(){
		toFightSetup();
		app.m_Set[9]=2;
		startFromSetup();
		step();
		int cpus=0;
		for(int n=10;n<=32;n++){
			cpus+=app.m_Player[n*50+1];
		}
		assertEquals(3,cpus);
		toArena();
		assertEquals(1,app.m_Player[11]);
		app.m_GameMode=13;
		app.m_Player[10]=0;
		app.m_Player[50+5]=1;
		stepUntilMode(16,300);
		assertEquals(app.m_Player[50]+10,app.m_Player[12]);
	}

	@Test
	public void shopBuysWithinCapAndMoneyAndLeavesByExit(){
		toFightSetup();
		startFromSetup();
		app.m_Player[11]=1;
		skipRoundIntro();
		stepUntilMode(12,100);
		app.m_Player[50+6]=5;
		for(int i=0;i<4;i++){
			tap(13);
		}
		// Each purchase costs 1 and field 13 stops at 3, so four Enters buy three and leave 2 of
		// the 5 money.
		assertEquals(3,app.m_Player[50+13]);
		assertEquals(2,app.m_Player[50+6]);
		tap(39);
		tap(39);
		assertEquals(3,app.m_Player[50+4]);
		tap(13);
		assertEquals(0,app.m_Player[50+12]);
		assertEquals(2,app.m_Player[50+6]);
		tap(37);
		tap(37);
		tap(37);
		tap(13);
		assertEquals(0,app.m_Player[50+3]);
		stepUntilMode(10,3);
		// Three bought items give m_plr[50+12] = 0.05+0.015*3 = 0.095 once the battle starts.
		assertEquals(0.05f+0.015f*3,app.m_plr[50+12],1e-6);
	}

	@Test
	public void winnerScreenReturnsToTheMenuOnAButtonAfterItsCount(){
		app.m_Player[10]=88;
		app.m_Player[12]=11;
		app.m_GameMode=16;
		tap(13);
		assertEquals(16,app.m_GameMode);
		steps(80);
		tap(13);
		assertEquals(1,app.m_GameMode);
	}
}
