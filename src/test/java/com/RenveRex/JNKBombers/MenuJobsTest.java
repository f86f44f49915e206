/*
 * Checks the start-up load, the title menu keys, the ways the program ends, the Ouya quit screen
 * and the debug keys. Each test runs from the menu that launch reaches.
 */
package com.RenveRex.JNKBombers;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 1, 2, 15, 16 and 20: start, title menu, quit, the Ouya quit screen, debug keys. */
public class MenuJobsTest extends GameHarness{
	/**
	 * The host treats a plain RuntimeException with an empty message as a normal end and exits
	 * with 0, so the test expects exactly that exception.
	 */
	static void assertQuits(Runnable action){
		try{
			action.run();
			fail("the program should have ended");
		}catch(RuntimeException e){
			assertEquals("",e.getMessage());
		}
	}

	@Test
	public void startLoadsArtAndSoundsAndReachesTheMenu(){
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_J_Loader);
		// At the default 800x480 device, m_J_Retina is 2, so image 97 measures 32*2 = 64.
		assertEquals(2,app.m_J_Retina);
		for(int i:new int[]{1,2,3,11,25,30,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull("image "+i,app.m_img[i]);
		}
		assertEquals(64,app.m_imgd[97*3]);
		for(int i:new int[]{1,10,20,95,96,98,99}){
			assertNotNull("sound "+i,app.m_sfx[i]);
		}
	}

	@Test
	public void menuKeysSelectTheCogAndPlayAndBackQuits(){
		tap(40);
		assertEquals(2,app.m_MenuSelect);
		tap(38);
		assertEquals(1,app.m_MenuSelect);
		hold(27);
		assertQuits(this::step);
		release(27);
		step();
		toFightSetup();
		assertEquals(-1,app.m_Starter);
		assertEquals(1,app.m_Player[50+1]);
		assertEquals(0,app.m_Player[100+1]);
	}

	@Test
	public void closingTheWindowEndsTheProgram(){
		// Key 432 is what the host sends when the window is closed.
		hold(432);
		release(432);
		assertQuits(this::step);
	}

	@Test
	public void ouyaBackOpensTheQuitScreenAndAReturnsToTheMenu() throws Exception{
		bb_.g_isOuya=1;
		launch();
		hold(27);
		step();
		assertEquals(4,app.m_GameMode);
		release(27);
		step();
		tap(13);
		assertEquals(1,app.m_GameMode);
	}

	@Test
	public void f1AndF2FlipDebugAndScreenshotMode(){
		tap(112);
		assertEquals(1,bb_.g_DebugMode);
		tap(113);
		assertEquals(1,app.m_ScreenshotMode);
		tap(112);
		tap(113);
		assertEquals(0,bb_.g_DebugMode);
		assertEquals(0,app.m_ScreenshotMode);
	}
}
