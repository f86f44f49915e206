package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int[] m_Set = new int[25];
	int m_c = 0;
	int m_v = 0;
	int m_g = 0;
	int m_r = 0;
	int m_a = 0;
	int m_J_MusicPlaying = 0;
	int m_t = 0;
	int m_s = 0;
	int m_d = 0;
	float[] m_plr = new float[2048];
	int m_e = 0;
	int m_p = 0;
	int[] m_mat = new int[10];
	int[] m_widemat = new int[512];
	int m_bu = 0;
	int m_bd = 0;
	int m_bl = 0;
	int m_br = 0;
	int m_ba = 0;
	int m_q = 0;
	int[] m_look = new int[50];

	// Returns 1 when the tile blocks the given player, 0 otherwise.
	public final int p_isSolid(int tval, int pid){
		int result = 0;
		if(tval == 1 || tval == 2 || tval == 3 || tval == 4 || tval == 5 || tval == 6){
			result=1;
		}
		// Tiles 2–6 stop blocking a player whose m_plr[pid+20] is 4, while tile 1 still blocks.
		if(tval > 1 && tval < 7 && m_plr[pid + 20] == 4.0f){
			result=0;
		}
		// Checked after that exception, so tile 100 blocks everyone.
		if(tval == 100){
			result=1;
		}
		// For pid -1, any nonzero tile blocks, overriding every rule above.
		if(pid == -1 && tval != 0){
			result=1;
		}
		return result;
	}
	// Picks a direction for the computer player m_p and sets its button flags.
	public final int p_DoAI(){
		// m_q of -2 means no choice made yet, -1 means stop, and 0–3 are directions.
		m_q = -2;
		m_d = -2;
		m_e = -2;
		m_e = 0;
		while(m_e <= 49){
			m_look[m_e] = 0;
			m_e = m_e + 1;
		}
		// m_widemat is read as rows of 10 with the player at 33. 33-e lies toward direction 1,
		// 33+e toward 0, 33-10e toward 2 and 33+10e toward 3, for e = 1..3. look[x0] keeps the
		// farthest open distance, look[x1] ends the scan at the first blocking tile, and look[x2]
		// marks a 100–104 value seen before it.
		m_e = 1;
		while(m_e <= 3){
			if(p_isSolid(m_widemat[33 -m_e], m_p) == 0 && m_look[11] == 0){
				m_look[10] = m_e;
			}
			if(m_widemat[33 -m_e] > 99 && m_widemat[33 -m_e] < 105 && m_look[11] == 0){
				m_look[12] = 1;
				m_look[11] = 1;
			}
			if(p_isSolid(m_widemat[33 -m_e], m_p) != 0){
				m_look[11] = 1;
			}
			if(p_isSolid(m_widemat[m_e + 33], m_p) == 0 && m_look[21] == 0){
				m_look[20] = m_e;
			}
			if(m_widemat[m_e + 33] > 99 && m_widemat[m_e + 33] < 105 && m_look[21] == 0){
				m_look[22] = 1;
				m_look[21] = 1;
			}
			if(p_isSolid(m_widemat[m_e + 33], m_p) != 0){
				m_look[21] = 1;
			}
			if(p_isSolid(m_widemat[33 -(m_e * 10)], m_p) == 0 && m_look[31] == 0){
				m_look[30] = m_e;
			}
			if(m_widemat[33 -(m_e * 10)] > 99 && m_widemat[33 -(m_e * 10)] < 105 && m_look[31] == 0){
				m_look[32] = 1;
				m_look[31] = 1;
			}
			if(p_isSolid(m_widemat[33 -(m_e * 10)], m_p) != 0){
				m_look[31] = 1;
			}
			if(p_isSolid(m_widemat[(m_e * 10) + 33], m_p) == 0 && m_look[41] == 0){
				m_look[40] = m_e;
			}
			if(m_widemat[(m_e * 10) + 33] > 99 && m_widemat[(m_e * 10) + 33] < 105 && m_look[41] == 0){
				m_look[42] = 1;
				m_look[41] = 1;
			}
			if(p_isSolid(m_widemat[(m_e * 10) + 33], m_p) != 0){
				m_look[41] = 1;
			}
			m_e = m_e + 1;
		}
		// A marked diagonal cell flags both lines that meet at it.
		if(m_widemat[22] > 99 && m_widemat[22] < 105){
			m_look[12] = 1;
			m_look[32] = 1;
		}
		if(m_widemat[24] > 99 && m_widemat[24] < 105){
			m_look[22] = 1;
			m_look[32] = 1;
		}
		if(m_widemat[42] > 99 && m_widemat[42] < 105){
			m_look[12] = 1;
			m_look[42] = 1;
		}
		if(m_widemat[44] > 99 && m_widemat[44] < 105){
			m_look[22] = 1;
			m_look[42] = 1;
		}
		m_d = -1;
		m_e = 0;
		m_r = 0;
		m_d = -1;
		m_e = 0;
		m_r = 0;
		// Moves along an open line away from a marked line, preferring the longest run. Each later
		// check needs a strictly longer run, so ties keep the earlier direction. The sideways
		// group below must also beat any run found here.
		if(m_look[10] > m_e &&(m_look[22] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[12] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[42] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[32] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		if(m_look[10] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		if((m_look[12] == 1 || m_look[22] == 1 || m_look[32] == 1 || m_look[42] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105) && m_d > -1){
			m_q = m_d;
		}
		// Runs only when both m_plr[m_p+3] and m_plr[m_p+4] are below 0.2 in size.
		if(bb_math.g_Abs2(m_plr[m_p + 3]) < 0.2f && bb_math.g_Abs2(m_plr[m_p + 4]) < 0.2f){
			if(m_mat[4] > 200 && m_mat[4] < 300){
				// Neighbours holding 201–299 each win with a 1-in-8 chance, and later hits
				// overwrite earlier ones.
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 1;
				}
			}
			if(m_mat[6] > 200 && m_mat[6] < 300){
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 0;
				}
			}
			if(m_mat[2] > 200 && m_mat[2] < 300){
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 2;
				}
			}
			if(m_mat[8] > 200 && m_mat[8] < 300){
				if(bb_random.g_Rnd2(0.0f,8.0f) < 1.0f){
					m_q = 3;
				}
			}
			// For an idle heading, Rnd2(0,20) < 2 is about 1 in 10. Setting m_t to 10 doubles that
			// for the side picked by comparing m_plr[m_p+1] and m_plr[m_p+2] with m_plr[m_p+46]
			// and m_plr[m_p+47].
			if(m_plr[m_p + 41] == -1){
				m_t = 20;
				if(m_plr[m_p + 1] > m_plr[m_p + 46]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[4], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[12] == 0){
					m_q = 1;
				}
				m_t = 20;
				if(m_plr[m_p + 1] < m_plr[m_p + 46]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[6], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[22] == 0){
					m_q = 0;
				}
				m_t = 20;
				if(m_plr[m_p + 2] > m_plr[m_p + 47]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[2], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[32] == 0){
					m_q = 2;
				}
				m_t = 20;
				if(m_plr[m_p + 2] < m_plr[m_p + 47]){
					m_t = 10;
				}
				if(p_isSolid(m_mat[8], m_p) == 0 && bb_random.g_Rnd2(0.0f,(float)(m_t)) < 2.0f && m_look[42] == 0){
					m_q = 3;
				}
			}
			if(m_d > -1 && m_e > 1){
				if(bb_random.g_Rnd2(0.0f,10.0f) < 1){
					m_q = m_d;
				}
			}
			m_c = 0;
			m_g = -1;
			// m_c becomes 1 when the next cell in direction m_g and a side cell beyond it are
			// passable. m_g may be the chosen direction m_q or the current heading m_t.
			if(p_isSolid(m_widemat[33], m_p) == 0){
				m_c = 0;
				m_t = (int)(m_plr[m_p + 41]);
				m_g = -1;
				if(p_isSolid(m_widemat[32], m_p) == 0 && p_isSolid(m_widemat[22], m_p) == 0){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 && p_isSolid(m_widemat[24], m_p) == 0){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 && p_isSolid(m_widemat[22], m_p) == 0){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 && p_isSolid(m_widemat[42], m_p) == 0){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				if(p_isSolid(m_widemat[32], m_p) == 0 && p_isSolid(m_widemat[42], m_p) == 0){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 && p_isSolid(m_widemat[44], m_p) == 0){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 && p_isSolid(m_widemat[34], m_p) == 0){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 && p_isSolid(m_widemat[44], m_p) == 0){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				if(p_isSolid(m_widemat[32], m_p) == 0 &&(p_isSolid(m_widemat[31], m_p) == 0 && p_isSolid(m_widemat[21], m_p) == 0)){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 &&(p_isSolid(m_widemat[35], m_p) == 0 && p_isSolid(m_widemat[25], m_p) == 0)){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 &&(p_isSolid(m_widemat[13], m_p) == 0 && p_isSolid(m_widemat[12], m_p) == 0)){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 &&(p_isSolid(m_widemat[53], m_p) == 0 && p_isSolid(m_widemat[52], m_p) == 0)){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				if(p_isSolid(m_widemat[32], m_p) == 0 &&(p_isSolid(m_widemat[31], m_p) == 0 && p_isSolid(m_widemat[41], m_p) == 0)){
					if(m_q == 1 || m_t == 1){
						m_c = 1;
						m_g = 1;
					}
				}
				if(p_isSolid(m_widemat[34], m_p) == 0 &&(p_isSolid(m_widemat[35], m_p) == 0 && p_isSolid(m_widemat[45], m_p) == 0)){
					if(m_q == 0 || m_t == 0){
						m_c = 1;
						m_g = 0;
					}
				}
				if(p_isSolid(m_widemat[23], m_p) == 0 &&(p_isSolid(m_widemat[13], m_p) == 0 && p_isSolid(m_widemat[14], m_p) == 0)){
					if(m_q == 2 || m_t == 2){
						m_c = 1;
						m_g = 2;
					}
				}
				if(p_isSolid(m_widemat[43], m_p) == 0 &&(p_isSolid(m_widemat[53], m_p) == 0 && p_isSolid(m_widemat[54], m_p) == 0)){
					if(m_q == 3 || m_t == 3){
						m_c = 1;
						m_g = 3;
					}
				}
				// Gives odds of 2/m_v. A value of 0 in m_plr[m_p+16] gives m_v = 6, about 1 in 3,
				// and a value of 1 gives m_v = 12, about 1 in 6.
				m_v = (int)((m_plr[m_p + 16] + 1.0f) * 6.0f);
				if(m_c == 1 && m_plr[m_p + 16] < 2.0f){
					if(bb_random.g_Rnd2(0.0f,(float)(m_v)) < 2.0f){
						m_ba = 1;
						m_q = m_g;
					}
				}
			}
			if(p_isSolid(m_mat[4], m_p) == 1 && m_plr[m_p + 41] == 1.0f){
				m_q = -1;
			}
			if(p_isSolid(m_mat[6], m_p) == 1 && m_plr[m_p + 41] == 0.0f){
				m_q = -1;
			}
			if(p_isSolid(m_mat[2], m_p) == 1 && m_plr[m_p + 41] == 2.0f){
				m_q = -1;
			}
			if(p_isSolid(m_mat[8], m_p) == 1 && m_plr[m_p + 41] == 3.0f){
				m_q = -1;
			}
		}
		if(m_plr[m_p + 41] == -1 && m_q < 0){
			if(p_isSolid(m_mat[4], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 1;
			}
			if(p_isSolid(m_mat[6], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 0;
			}
			if(p_isSolid(m_mat[2], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 2;
			}
			if(p_isSolid(m_mat[8], m_p) == 0 && bb_random.g_Rnd2(0.0f,20.0f) < 2.0f){
				m_q = 3;
			}
		}
		// Scans seven cells beside the player on each side (34 or 32 plus multiples of 10) and
		// above and below (23 or 43 plus -3..3). A value of 100–104 there turns away a move or
		// heading in that direction.
		m_d = -3;
		while(m_d <= 3){
			// Rnd2(1,3.9) truncates to 1, 2 or 3. Each remap below shifts one value down, so the
			// replacement never equals the direction being tested: {1,2,3} for direction 0,
			// {0,2,3} for 1, {0,1,3} for 2, {0,1,2} for 3.
			m_a = (int)(bb_random.g_Rnd2(1.0f,3.9f));
			if(m_widemat[m_d*10 + 34] > 99 && m_widemat[m_d *10 + 34] < 105){
				if(m_q == 0 || m_plr[m_p + 41] == 0.0f){
					m_q = m_a;
				}
			}
			if(m_a == 1){
				m_a = 0;
			}
			if(m_widemat[m_d*10 + 32] > 99 && m_widemat[m_d *10 + 32] < 105){
				if(m_q == 1 || m_plr[m_p + 41] == 1.0f){
					m_q = m_a;
				}
			}
			if(m_a == 2){
				m_a = 1;
			}
			if(m_widemat[m_d*1 + 23] > 99 && m_widemat[m_d *1 + 23] < 105){
				if(m_q == 2 || m_plr[m_p + 41] == 2.0f){
					m_q = m_a;
				}
			}
			if(m_a == 3){
				m_a = 2;
			}
			if(m_widemat[m_d*1 + 43] > 99 && m_widemat[m_d *1 + 43] < 105){
				if(m_q == 3 || m_plr[m_p + 41] == 3.0f){
					m_q = m_a;
				}
			}
			m_d = m_d + 1;
		}
		// m_d and m_e were reused as loop counters above, so the escape choice is recomputed here.
		// It now wins only when the player's own cell holds 100–104.
		m_d = -1;
		m_e = 0;
		m_r = 0;
		if(m_look[10] > m_e &&(m_look[22] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[12] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[42] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[32] == 1 || m_widemat[33] > 99 && m_widemat[33] < 105)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		if(m_look[10] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 1;
			m_e = m_look[10];
			m_r = 1;
		}
		if(m_look[20] > m_e &&(m_look[32] == 1 || m_look[42] == 1)){
			m_d = 0;
			m_e = m_look[20];
			m_r = 1;
		}
		if(m_look[30] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 2;
			m_e = m_look[30];
			m_r = 1;
		}
		if(m_look[40] > m_e &&(m_look[12] == 1 || m_look[22] == 1)){
			m_d = 3;
			m_e = m_look[40];
			m_r = 1;
		}
		if(m_widemat[33] > 99 && m_widemat[33] < 105 && m_d > -1){
			m_q = m_d;
		}
		// If the blocked heading gets no new choice, buttons opposite to the sign of m_plr[m_p+3]
		// and m_plr[m_p+4] are pressed. m_plr[m_p+44] counts such calls, and on the 21st in a row
		// the heading resets to -1.
		if(m_q == -2){
			m_s = 0;
			if(p_isSolid(m_mat[4], m_p) == 1 && m_plr[m_p + 41] == 1.0f){
				m_s = 1;
			}
			if(p_isSolid(m_mat[6], m_p) == 1 && m_plr[m_p + 41] == 0.0f){
				m_s = 1;
			}
			if(p_isSolid(m_mat[2], m_p) == 1 && m_plr[m_p + 41] == 2.0f){
				m_s = 1;
			}
			if(p_isSolid(m_mat[8], m_p) == 1 && m_plr[m_p + 41] == 3.0f){
				m_s = 1;
			}
			if(m_s == 1){
				if(m_plr[m_p + 3] < 0){
					m_br = 1;
				}
				if(m_plr[m_p + 3] > 0){
					m_bl = 1;
				}
				if(m_plr[m_p + 4] < 0){
					m_bd = 1;
				}
				if(m_plr[m_p + 4] > 0){
					m_bu = 1;
				}
			}
			m_plr[m_p + 44] = m_plr[m_p + 44] + 1.0f;
			if(m_plr[m_p + 44] > 20.0f){
				m_plr[m_p + 41] = -1.0f;
				m_q = -1;
			}
		}
		// A direction that reverses either of the last two choices, m_plr[m_p+42] or
		// m_plr[m_p+43], becomes -1, since 0/1 and 2/3 are opposite pairs. The history shifts
		// before the new value, including -1, is stored.
		if(m_q > -2){
			m_plr[m_p + 44] = 0.0f;
			if(m_q > -1){
				if(m_q == 0 && m_plr[m_p + 42] == 1.0f){
					m_q = -1;
				}
				if(m_q == 1 && m_plr[m_p + 42] == 0.0f){
					m_q = -1;
				}
				if(m_q == 2 && m_plr[m_p + 42] == 3.0f){
					m_q = -1;
				}
				if(m_q == 3 && m_plr[m_p + 42] == 2.0f){
					m_q = -1;
				}
				m_plr[m_p + 42] = m_plr[m_p + 43];
				if(m_q == 0 && m_plr[m_p + 43] == 1.0f){
					m_q = -1;
				}
				if(m_q == 1 && m_plr[m_p + 43] == 0.0f){
					m_q = -1;
				}
				if(m_q == 2 && m_plr[m_p + 43] == 3.0f){
					m_q = -1;
				}
				if(m_q == 3 && m_plr[m_p + 43] == 2.0f){
					m_q = -1;
				}
				m_plr[m_p + 43] = (float)(m_q);
			}
			m_plr[m_p + 41] = (float)(m_q);
		}
		// Button flags are only ever set to 1 in this method. A button is held only while the next
		// cell in the heading is passable.
		if(m_plr[m_p + 41] == 1.0f && p_isSolid(m_mat[4], m_p) == 0){
			m_bl = 1;
		}
		if(m_plr[m_p + 41] == 0.0f && p_isSolid(m_mat[6], m_p) == 0){
			m_br = 1;
		}
		if(m_plr[m_p + 41] == 2.0f && p_isSolid(m_mat[2], m_p) == 0){
			m_bu = 1;
		}
		if(m_plr[m_p + 41] == 3.0f && p_isSolid(m_mat[8], m_p) == 0){
			m_bd = 1;
		}
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying = 0;
		return 0;
	}
	/**
	 * tuneName is a file stem, so "title" plays sfx/title.ogg. Any playing tune stops first, so
	 * the flag stays 0 when the setting disallows music.
	 */
	public final int p_PlayTune(String tuneName, int looping){
		String tPath;
		tPath = "sfx/" + tuneName;
		tPath = tPath + ".ogg";
		if(m_J_MusicPlaying != 0){
			bb_audio.g_StopMusic();
			m_J_MusicPlaying = 0;
		}
		// Music plays only for sound settings 1 and 3
		if(m_J_MusicPlaying == 0 &&(m_Set[5] == 1 || m_Set[5] == 3)){
			bb_audio.g_PlayMusic(tPath,looping);
			bb_audio.g_SetMusicVolume(0.9f);
			m_J_MusicPlaying = 1;
		}
		return 0;
	}
}
