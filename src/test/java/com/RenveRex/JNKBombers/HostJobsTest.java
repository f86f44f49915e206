package com.RenveRex.JNKBombers;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Test;

/** Jobs 13, 14, 19 and 21: save and load, suspend and resume, tilt level, rendering. */
public class HostJobsTest extends GameHarness{
	@Test
	public void savedStateLoadsBackAndABadChecksumRestoresDefaults() throws Exception{
		app.m_Set[1]=3;
		app.m_Set[5]=2;
		app.m_Badge[40]=true;
		app.m_High[3]=55;
		app.p_Save();
		launch();
		assertEquals(3,app.m_Set[1]);
		assertEquals(2,app.m_Set[5]);
		assertTrue(app.m_Badge[40]);
		assertEquals(55,app.m_High[3]);
		String[] fields=savedFields();
		// Field 25 works as a checksum: bumping it makes p_Load restore default settings, while
		// the badge set earlier survives.
		fields[25]=String.valueOf(Integer.parseInt(fields[25])+1);
		Files.write(state.toPath(),String.join("|",fields).getBytes());
		app.p_Load();
		assertEquals(0,app.m_Set[1]);
		assertEquals(1,app.m_Set[5]);
		assertTrue(app.m_Badge[40]);
		app.m_Set[1]=3;
		// Loading an empty state leaves m_Set[1] at the 3 set just before.
		Files.write(state.toPath(),new byte[0]);
		app.p_Load();
		assertEquals(3,app.m_Set[1]);
		assertEquals(64,app.m_Set[10]);
	}

	@Test
	public void suspendPausesTheBattleSavesAndSlowsAndResumeRestoresTheRate() throws Exception{
		toBattle();
		state.delete();
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_updateRate);
		assertTrue(Files.readAllBytes(state.toPath()).length>0);
		app.p_OnResume();
		assertEquals(60,bb_app.g_updateRate);
	}

	@Test
	public void tiltButtonTakesTheCurrentTiltAsLevel(){
		bb_.g_AccelerometerControls=1;
		bb_input.g_accelX=0.3f;
		bb_input.g_accelY=-0.2f;
		step();
		assertEquals(0.3f,app.m_J_AX,1e-6);
		click(24,bb_.g_jscrh-24);
		assertEquals(0.3f,app.m_J_AX_Level,1e-6);
		assertEquals(-0.2f,app.m_J_AY_Level,1e-6);
		step();
		// The next frame reads the tilt relative to the stored level, 0.3-0.3 = 0.
		assertEquals(0,app.m_J_AX,1e-6);
	}

	@Test
	public void renderScalesTheVirtualScreenAndASizeChangeReloadsTheArt(){
		// The 800x480 device maps 320 virtual units onto 480 pixels, a scale of 1.5. So jscrw is
		// 800/1.5, and the 20-unit rect at 100 covers pixels 150 to 180.
		assertEquals(800/1.5f,bb_.g_jscrw,1e-3);
		assertEquals(320,bb_.g_jscrh,1e-3);
		step();
		app.p_SetCol(255,0,0,1);
		app.p_Rect(100,100,20,20);
		MonkeyGame.g_Render();
		assertEquals(0xff0000,bb_graphics.g_surface.getRGB(151,151)&0xffffff);
		assertEquals(0xff0000,bb_graphics.g_surface.getRGB(179,179)&0xffffff);
		assertNotEquals(0xff0000,bb_graphics.g_surface.getRGB(181,181)&0xffffff);
		bb_graphics.g_SetDeviceSize(1280,720);
		step();
		assertTrue(app.m_J_Loader>0);
		steps(60);
		assertEquals(0,app.m_J_Loader);
		assertEquals(4,app.m_J_Retina);
		// At 1280x720 the scale is 720/320 = 2.25, the loader reruns with m_J_Retina at 4, and
		// image 97's size grows from 64 to 32*4.
		assertEquals(32*4,app.m_imgd[97*3]);
		assertEquals(1280/2.25f,bb_.g_jscrw,1e-3);
	}
}
