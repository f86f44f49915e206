/*
 * Tests single rules directly on the app: how p_PlayKey reads its sources, which tiles are solid,
 * how the neighbour views wrap, what a blast does to each cell, pickup caps, high-score insertion,
 * text layout and the AI's choices. Views use 10-wide rows: m_widemat holds a 7x7 area centred on
 * index 33, and m_mat holds the 3x3 around it at indexes 1 to 9.
 */
package com.RenveRex.JNKBombers;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

/** The rules the jobs rest on, related cases grouped. */
public class RulesTest extends GameHarness{
	@Test
	public void playKeyReadsKeyboardJoystickAndICade(){
		hold(90);
		assertEquals(1,app.p_PlayKey(10,1,-1));
		assertEquals(0,app.p_PlayKey(10,1,0));
		release(90);
		hold(256+32+0);
		// Key 256+32+0 is button 0 of pad 1, so only unit 1 reads it; unit -1 reads the keyboard,
		// as with Z (key 90) above.
		assertEquals(1,app.p_PlayKey(10,1,1));
		assertEquals(0,app.p_PlayKey(10,1,0));
		assertEquals(0,app.p_PlayKey(10,1,-1));
		release(256+32+0);
		bb_input.g_joyX[2][0]=0.5f;
		// A stick value of 0.5 counts as pressed and 0.3 does not, so the threshold lies between
		// them.
		assertEquals(1,app.p_PlayKey(5,1,2));
		assertEquals(0,app.p_PlayKey(5,0,2));
		bb_input.g_joyX[2][0]=0.3f;
		assertEquals(0,app.p_PlayKey(5,1,2));
		app.p_iCade(1);
		hold(86);
		// With iCade on, p_PlayKey reads m_but rather than key 86; the keyboard unit returns the
		// stored 2 and unit 3 returns 1.
		assertEquals(0,app.p_PlayKey(13,1,-1));
		app.m_but[13]=2;
		assertEquals(2,app.p_PlayKey(13,1,-1));
		assertEquals(1,app.p_PlayKey(13,1,3));
		release(86);
		app.p_iCade(0);
		assertEquals(0,app.p_PlayKey(13,1,-1));
		bb_.g_isOuya=1;
		hold(27);
		assertEquals(0,app.p_PlayKey(99,1,-1));
		app.m_but[19]=1;
		assertEquals(1,app.p_PlayKey(99,1,-1));
	}

	@Test
	public void isSolidByTileAndPlayerMode(){
		app.m_plr[50+20]=0;
		for(int t=1;t<=6;t++){
			assertEquals(1,app.p_isSolid(t,50));
		}
		assertEquals(0,app.p_isSolid(0,50));
		assertEquals(0,app.p_isSolid(102,50));
		assertEquals(0,app.p_isSolid(201,50));
		assertEquals(1,app.p_isSolid(100,50));
		// In mode 4 tiles 2 and 6 are passable but 1 and bombs are not; with player -1, 201 is
		// solid.
		app.m_plr[50+20]=4;
		assertEquals(1,app.p_isSolid(1,50));
		assertEquals(0,app.p_isSolid(2,50));
		assertEquals(0,app.p_isSolid(6,50));
		assertEquals(1,app.p_isSolid(100,50));
		assertEquals(1,app.p_isSolid(201,-1));
	}

	@Test
	public void getMatrixWrapsAtTheEdges(){
		app.m_gw=16;
		app.m_gh=8;
		Arrays.fill(app.m_grid,0);
		setCell(16,8,6);
		setCell(0,0,2);
		setCell(1,0,5);
		setCell(14,6,4);
		// The grid wraps with a period of gw+1 and gh+1. From (0,0), m_mat[1] takes (-1,-1), which
		// becomes (16,8), and m_widemat[0] takes (-3,-3), which becomes (14,6). Index 7 lies past
		// the seven columns and reads 1.
		app.p_GetMatrix(0,0);
		assertEquals(6,app.m_mat[1]);
		assertEquals(2,app.m_mat[5]);
		assertEquals(5,app.m_mat[6]);
		assertEquals(1,app.m_mat[0]);
		assertEquals(4,app.m_widemat[0]);
		assertEquals(6,app.m_widemat[22]);
		assertEquals(2,app.m_widemat[33]);
		assertEquals(1,app.m_widemat[7]);
	}

	@Test
	public void blowUpLowersEachCellOneStep(){
		// Each row lists the starting tile, the tile after the blast and field 9 after it; for
		// example, 6 becomes 103 with 5 left in field 9.
		int[][] cases={{0,102,0},{6,103,5},{5,103,4},{201,103,0},{1,1,0},{102,102,0}};
		for(int[] c:cases){
			setCell(3,3,c[0]);
			app.m_grid[(3*100+3)*10+9]=0;
			app.p_BlowUp(3,3);
			assertEquals("from "+c[0],c[1],cell(3,3));
			assertEquals("from "+c[0],c[2],(int)app.m_grid[(3*100+3)*10+9]);
		}
		for(int from:new int[]{4,2}){
			setCell(3,3,from);
			app.p_BlowUp(3,3);
			assertEquals(103,cell(3,3));
			int waiting=(int)app.m_grid[(3*100+3)*10+9];
			assertTrue(waiting==0 || waiting>200 && waiting<210);
		}
		// A bomb survives the blast, but its field 5 falls from 60 to 2.
		setCell(3,3,100);
		app.m_grid[(3*100+3)*10+5]=60;
		app.p_BlowUp(3,3);
		assertEquals(100,cell(3,3));
		assertEquals(2,app.m_grid[(3*100+3)*10+5],0);
	}

	/** Drops pickup code on the keyboard player's cell and runs one frame. */
	void pickUp(int code){
		setCell(1,1,code);
		step();
	}

	@Test
	public void pickupsGiveTheirEffectsWithinTheirCaps(){
		toBattle();
		placePlayer(50,1,1);
		for(int i=0;i<20;i++){
			pickUp(201);
			pickUp(202);
			pickUp(203);
		}
		assertEquals(16,app.m_plr[50+15],0);
		assertEquals(8,app.m_plr[50+18],0);
		assertEquals(0.15f,app.m_plr[50+12],1e-6);
		app.m_Player[50+6]=98;
		pickUp(204);
		pickUp(204);
		assertEquals(99,app.m_Player[50+6]);
		// At 99 money the second 204 is not taken and stays on the cell.
		assertEquals(204,cell(1,1));
		int[] modes={205,1,206,2,209,4,207,3};
		for(int i=0;i<modes.length;i+=2){
			pickUp(modes[i]);
			assertEquals(modes[i+1],app.m_plr[50+20],0);
		}
		app.m_plr[50+15]=1;
		pickUp(207);
		assertEquals(3,app.m_plr[50+15],0);
		pickUp(208);
		assertEquals(120,app.m_plr[50+23],0);
	}

	@Test
	public void loadMenuInsertsTheScoreBelowEqualOnesAndShiftsTheLastList(){
		app.m_GameType=1;
		for(int i=0;i<10;i++){
			app.m_High[i]=90-i*10;
			app.m_High[10+i]=i;
		}
		app.m_Score=80;
		app.p_LoadMenu();
		// With 80 already stored, the new 80 goes after it and the final 0 drops off, while the
		// second list takes the score at its front.
		assertArrayEquals(new int[]{90,80,80,70,60,50,40,30,20,10},Arrays.copyOfRange(app.m_High,0,10));
		assertArrayEquals(new int[]{80,0,1,2,3,4,5,6,7,8},Arrays.copyOfRange(app.m_High,10,20));
		app.m_Score=5;
		app.p_LoadMenu();
		assertEquals(10,app.m_High[9]);
		assertEquals(5,app.m_High[10]);
	}

	@Test
	public void rstrPadsOrCutsAndTextBreaksLinesOnBackslashN(){
		assertEquals("   42",app.p_rstr(42,5," "));
		assertEquals("01",app.p_rstr(1,2,"0"));
		assertEquals("456",app.p_rstr(123456,3," "));
		app.p_ResetDraw();
		app.m_sprtup=0;
		// The literal backslash-n breaks the line. Each glyph fills 15 sprite fields with its
		// frame at char-32, and the second glyph moves back by m_imgd[270] and down by
		// m_imgd[271].
		app.p_Text(100,100,"A\\nB",0,1);
		assertEquals(30,app.m_sprtup);
		assertEquals('A'-32,app.m_sprt[6],0);
		assertEquals('B'-32,app.m_sprt[15+6],0);
		assertEquals(app.m_sprt[1]-app.m_imgd[90*3],app.m_sprt[15+1],1e-3);
		assertEquals(app.m_sprt[2]+app.m_imgd[90*3+1],app.m_sprt[15+2],1e-3);
	}

	@Test
	public void fightOptionWrapsPastTheLastAndTakesAClick(){
		toFightSetup();
		tap(40);
		tap(40);
		tap(40);
		assertEquals(3,app.m_Player[0]);
		for(int i=0;i<4;i++){
			tap(39);
		}
		assertEquals(0,app.m_Set[3]);
		steps(30);
		app.m_Player[0]=0;
		step();
		float y=app.m_Player[4]+2*44+14;
		click(bb_.g_jscrw*0.2f+bb_.g_jscrw*0.12f*2,y);
		assertEquals(3,app.m_Player[0]);
		assertEquals(2,app.m_Set[3]);
	}

	/** Runs the AI of the keyboard player's slot on a 7x7 view, many times, from a heading. */
	int[] runAi(int[] view,int heading,int times){
		int[] buttons=new int[3];
		bb_random.g_Seed=1234;
		for(int i=0;i<times;i++){
			System.arraycopy(view,0,app.m_widemat,0,view.length);
			for(int m=1;m<=9;m++){
				// Fills m_mat from the view's central 3x3: m=1 reads index 22, m=5 reads the
				// centre at 33 and m=9 reads 44.
				app.m_mat[m]=view[(m-1)/3*10+(m-1)%3+22];
			}
			app.m_p=50;
			Arrays.fill(app.m_plr,50,100,0);
			app.m_plr[50]=1;
			app.m_plr[50+41]=heading;
			app.m_plr[50+42]=-1;
			app.m_plr[50+43]=-1;
			app.m_bu=app.m_bd=app.m_bl=app.m_br=app.m_ba=0;
			app.p_DoAI();
			buttons[0]+=app.m_br;
			buttons[1]+=app.m_ba;
			buttons[2]+=app.m_bl;
		}
		return buttons;
	}

	static int[] solidView(){
		int[] view=new int[100];
		Arrays.fill(view,1);
		return view;
	}

	@Test
	public void aiTurnsAwayFromABombAndDropsNoBombIntoADeadEnd(){
		int[] view=solidView();
		for(int i=30;i<=36;i++){
			view[i]=0;
		}
		int[] ahead=runAi(view,0,40);
		assertEquals(40,ahead[0]);
		// A bomb two cells right of the centre stops the AI going right, and every run goes left
		// instead.
		view[35]=100;
		int[] turned=runAi(view,0,40);
		assertEquals(0,turned[0]);
		assertEquals(40,turned[2]);
		view=solidView();
		// Only the centre, the cell above and the cell to the right are open, and no run drops a
		// bomb there.
		view[33]=0;
		view[23]=0;
		view[34]=0;
		int[] deadEnd=runAi(view,2,40);
		assertEquals(0,deadEnd[1]);
	}
}
