package com.RenveRex.JNKBombers;

import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * Stand-in for mojo's Image class: the frames cut from one file, the handle (the frame's centre
 * for MidHandle) and a cache of the frames tinted by the colours they were drawn with.
 */
class c_Image{
	BufferedImage[] m_frames;
	float m_tx=0.0f;
	float m_ty=0.0f;
	HashMap<Long,BufferedImage> m_tinted=new HashMap<Long,BufferedImage>();
	final BufferedImage p_Frame(int t_frame,int t_rgb){
		BufferedImage t_src=m_frames[t_frame];
		if(t_rgb==0xffffff){
			return t_src;
		}
		long t_key=((long)t_frame<<24)|t_rgb;
		BufferedImage t_out=m_tinted.get(t_key);
		if(t_out==null){
			if(m_tinted.size()>4096){
				m_tinted.clear();
			}
			int t_w=t_src.getWidth();
			int t_h=t_src.getHeight();
			int[] t_px=t_src.getRGB(0,0,t_w,t_h,null,0,t_w);
			int t_r=(t_rgb>>16)&255;
			int t_g=(t_rgb>>8)&255;
			int t_b=t_rgb&255;
			for(int t_i=0;t_i<t_px.length;t_i++){
				int t_p=t_px[t_i];
				t_px[t_i]=(t_p&0xff000000)|((((t_p>>16)&255)*t_r/255)<<16)|((((t_p>>8)&255)*t_g/255)<<8)|((t_p&255)*t_b/255);
			}
			t_out=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB);
			t_out.setRGB(0,0,t_w,t_h,t_px,0,t_w);
			m_tinted.put(t_key,t_out);
		}
		return t_out;
	}
}
