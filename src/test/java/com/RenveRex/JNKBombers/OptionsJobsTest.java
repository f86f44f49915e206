/*
 * Drives the options box, the credits box and iCade input from the title menu. Changes are checked
 * in m_Set and in the saved state, whose field 5 holds the sound setting.
 */
package com.RenveRex.JNKBombers;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 3, 4 and 17: the options box, the credits box and the iCade letters. */
public class OptionsJobsTest extends GameHarness{
	/** Selects the cog on the menu and opens the options box, waiting for its slide. */
	void openOptions(){
		steps(40);
		tap(40);
		tap(13);
		assertEquals(1,app.m_OptionsOn);
		steps(31);
	}

	@Test
	public void soundCyclesICadeFlipsOncePerPressAndClosingSaves() throws Exception{
		openOptions();
		tap(40);
		assertEquals(1,app.m_OptionsSelect);
		int[] seen=new int[4];
		for(int i=0;i<4;i++){
			tap(13);
			seen[i]=app.m_Set[5];
		}
		// Starting from 1, the sound setting cycles through 2, 3, 0 and 1; with g_HasMusicStream
		// at 0 it only alternates between 0 and 1.
		assertArrayEquals(new int[]{2,3,0,1},seen);
		bb_.g_HasMusicStream=0;
		tap(13);
		assertEquals(0,app.m_Set[5]);
		tap(13);
		assertEquals(1,app.m_Set[5]);
		tap(40);
		// Enter is held for six frames, yet g_iCadeControls flips only once, from 0 to 1.
		hold(13);
		steps(6);
		release(13);
		step();
		assertEquals(1,bb_.g_iCadeControls);
		tap(27);
		assertEquals(0,app.m_OptionsOn);
		String[] saved=savedFields();
		assertEquals("1",saved[5]);
	}

	@Test
	public void creditsRowSavesTheOptionsAndOpensTheCredits() throws Exception{
		openOptions();
		tap(40);
		tap(13);
		tap(40);
		tap(40);
		tap(13);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(1,app.m_CreditsOn);
		String[] saved=savedFields();
		assertEquals("2",saved[5]);
	}

	@Test
	public void creditsOpenFromTheLogoScrollAndCloseOnAClick(){
		steps(40);
		// The logo lies 70 units from the right edge of the virtual screen and 32 down.
		click(bb_.g_jscrw-70,32);
		assertEquals(1,app.m_CreditsOn);
		steps(60);
		assertTrue(app.m_credscrB>=1);
		assertEquals(30,app.m_CreditsIn);
		click(100,100);
		assertEquals(0,app.m_CreditsOn);
	}

	@Test
	public void iCadeLettersPressAndReleaseButtons(){
		app.p_iCade(1);
		bb_input.g_PutChar('h');
		step();
		assertEquals(2,app.m_but[10]);
		assertEquals(1,app.p_PlayKey(10,1,-1));
		bb_input.g_PutChar('R');
		step();
		assertEquals(0,app.m_but[10]);
		assertEquals(0,app.p_PlayKey(10,1,-1));
	}
}
