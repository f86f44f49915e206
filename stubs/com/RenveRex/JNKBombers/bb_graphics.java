/*
 * Draws with Java2D onto a BufferedImage surface that g_SetDeviceSize creates, and recreates only
 * when the size changes. g_BeginRender must run before any draw call, because the draw calls use
 * g_canvas, and g_EndRender disposes of that canvas. The colour and alpha are clamped when set and
 * applied on each draw. Images are tinted through c_Image.p_Frame.
 */
package com.RenveRex.JNKBombers;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Stand-in for mojo's graphics module, drawing with Java2D onto the device surface, a
 * BufferedImage whose size the host sets. Images load from data/ on the class path, colours are
 * 0..255, rotations are degrees counter-clockwise on screen, and images are tinted by the colour.
 */
class bb_graphics{
	static BufferedImage g_surface;
	static Graphics2D g_canvas;
	static float g_red=255.0f;
	static float g_green=255.0f;
	static float g_blue=255.0f;
	static float g_alpha=1.0f;
	static void g_SetDeviceSize(int t_width,int t_height){
		if(g_surface==null || g_surface.getWidth()!=t_width || g_surface.getHeight()!=t_height){
			g_surface=new BufferedImage(Math.max(1,t_width),Math.max(1,t_height),BufferedImage.TYPE_INT_RGB);
		}
	}
	static void g_BeginRender(){
		g_canvas=g_surface.createGraphics();
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
	}
	static void g_EndRender(){
		g_canvas.dispose();
		g_canvas=null;
	}
	static int g_DeviceWidth(){
		return g_surface==null ? 0 : g_surface.getWidth();
	}
	static int g_DeviceHeight(){
		return g_surface==null ? 0 : g_surface.getHeight();
	}
	static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		BufferedImage t_src;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_src=ImageIO.read(t_in);
		}catch(IOException t_e){
			return null;
		}
		if(t_src==null){
			return null;
		}
		BufferedImage t_argb=new BufferedImage(t_src.getWidth(),t_src.getHeight(),BufferedImage.TYPE_INT_ARGB);
		Graphics2D t_g=t_argb.createGraphics();
		t_g.drawImage(t_src,0,0,null);
		t_g.dispose();
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_frameCount];
		int t_cols=Math.max(1,t_argb.getWidth()/t_frameWidth);
		for(int t_i=0;t_i<t_frameCount;t_i++){
			int t_x=(t_i%t_cols)*t_frameWidth;
			int t_y=(t_i/t_cols)*t_frameHeight;
			if(t_x+t_frameWidth<=t_argb.getWidth() && t_y+t_frameHeight<=t_argb.getHeight()){
				t_image.m_frames[t_i]=t_argb.getSubimage(t_x,t_y,t_frameWidth,t_frameHeight);
			}
		}
		if((t_flags&1)!=0){
			t_image.m_tx=t_frameWidth/2.0f;
			t_image.m_ty=t_frameHeight/2.0f;
		}
		return t_image;
	}
	static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=Math.max(0.0f,Math.min(255.0f,t_r));
		g_green=Math.max(0.0f,Math.min(255.0f,t_g));
		g_blue=Math.max(0.0f,Math.min(255.0f,t_b));
		return 0;
	}
	static int g_SetAlpha(float t_alpha){
		g_alpha=Math.max(0.0f,Math.min(1.0f,t_alpha));
		return 0;
	}
	static void g_Apply(){
		g_canvas.setColor(new Color((int)g_red,(int)g_green,(int)g_blue));
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
	}
	static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Apply();
		g_canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Apply();
		g_canvas.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Apply();
		g_canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		if(t_frame<0 || t_frame>=t_image.m_frames.length || t_image.m_frames[t_frame]==null){
			return 0;
		}
		g_Apply();
		BufferedImage t_src=t_image.p_Frame(t_frame,((int)g_red<<16)|((int)g_green<<8)|(int)g_blue);
		AffineTransform t_old=g_canvas.getTransform();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-t_rotation*bb_std_lang.D2R);
		g_canvas.scale(t_scaleX,t_scaleY);
		g_canvas.translate(-t_image.m_tx,-t_image.m_ty);
		g_canvas.drawImage(t_src,0,0,null);
		g_canvas.setTransform(t_old);
		return 0;
	}
}
