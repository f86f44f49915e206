package com.RenveRex.JNKBombers;

/**
 * Stand-in for mojo's Sound class: a loaded sound file, known by its path under data/. There is
 * no sound device here.
 */
class c_Sound{
	String m_path="";
}
