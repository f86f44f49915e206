package com.RenveRex.JNKBombers;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the host program of Monkey's targets (the Android activity and the desktop
 * window), which is not rebuilt here. It opens a resizable window showing the device surface,
 * starts the game through bb_.bbMain and runs its loop at the update rate: an update step, then
 * a render step. It feeds AWT keys, typed characters and the mouse to bb_input. The steps work
 * without a window, so tests drive the game headless.
 */
public class MonkeyGame{
	static void g_Start(){
		bb_.bbMain();
		bb_app.g_app.p_OnCreate();
	}
	static void g_Update(){
		bb_app.g_app.p_OnUpdate();
		bb_input.g_EndUpdate();
	}
	static void g_Render(){
		bb_graphics.g_BeginRender();
		try{
			bb_app.g_app.p_OnRender();
		}finally{
			bb_graphics.g_EndRender();
		}
	}
	static int g_KeyCode(int t_awt){
		if(t_awt==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_awt==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_awt;
	}
	static void g_Fail(RuntimeException t_e){
		if(t_e.getClass()==RuntimeException.class && "".equals(t_e.getMessage())){
			System.exit(0);
		}
		t_e.printStackTrace();
		System.exit(1);
	}
	// Mouse buttons are mojo's keys 1..3; the left one is touch 0 too (key 384).
	static void g_PutButton(MouseEvent t_e,int t_down){
		bb_input.g_PutMouse(t_e.getX(),t_e.getY());
		int t_button=SwingUtilities.isRightMouseButton(t_e) ? 2 : SwingUtilities.isMiddleMouseButton(t_e) ? 3 : 1;
		bb_input.g_PutKey(t_button,t_down);
		if(t_button==1){
			bb_input.g_PutKey(384,t_down);
		}
	}
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(MonkeyGame::g_Open);
	}
	static void g_Open(){
		JFrame t_frame=new JFrame("Monkey Game");
		JPanel t_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				super.paintComponent(t_g);
				t_g.drawImage(bb_graphics.g_surface,0,0,null);
			}
		};
		t_panel.setPreferredSize(new Dimension(800,480));
		t_panel.setFocusable(true);
		t_panel.setFocusTraversalKeysEnabled(false);
		t_panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				bb_input.g_PutKey(g_KeyCode(t_e.getKeyCode()),1);
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				bb_input.g_PutKey(g_KeyCode(t_e.getKeyCode()),0);
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				if(t_e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED){
					bb_input.g_PutChar(t_e.getKeyChar());
				}
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				g_PutButton(t_e,1);
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				g_PutButton(t_e,0);
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input.g_PutMouse(t_e.getX(),t_e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				bb_input.g_PutMouse(t_e.getX(),t_e.getY());
			}
		};
		t_panel.addMouseListener(t_mouse);
		t_panel.addMouseMotionListener(t_mouse);
		t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent t_e){
				bb_input.g_PutKey(432,1);
				bb_input.g_PutKey(432,0);
			}
			@Override
			public void windowIconified(WindowEvent t_e){
				try{
					bb_app.g_app.p_OnSuspend();
				}catch(RuntimeException t_ex){
					g_Fail(t_ex);
				}
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				try{
					bb_app.g_app.p_OnResume();
				}catch(RuntimeException t_ex){
					g_Fail(t_ex);
				}
			}
		});
		t_frame.add(t_panel);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		bb_graphics.g_SetDeviceSize(t_panel.getWidth(),t_panel.getHeight());
		try{
			g_Start();
		}catch(RuntimeException t_e){
			g_Fail(t_e);
		}
		t_frame.setVisible(true);
		t_panel.requestFocusInWindow();
		Timer t_timer=new Timer(1000/bb_app.g_updateRate,null);
		t_timer.addActionListener(t_e->{
			try{
				if(t_panel.getWidth()>0 && t_panel.getHeight()>0){
					bb_graphics.g_SetDeviceSize(t_panel.getWidth(),t_panel.getHeight());
				}
				g_Update();
				g_Render();
			}catch(RuntimeException t_ex){
				g_Fail(t_ex);
			}
			t_panel.repaint();
			t_timer.setDelay(1000/Math.max(1,bb_app.g_updateRate));
		});
		t_timer.start();
	}
}
