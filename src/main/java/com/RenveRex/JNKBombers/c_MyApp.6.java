package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    float m_scrx = 0.0f;
    float m_scry = 0.0f;
    int m_MostParticles = 250;
    //========PARTICLES=SYSTEM=========
    float[] m_Part = new float[5100];
    //========END=PARTICLES=SYSTEM=======

    public final int p_Ink(int t_fn, int t_fd) {
        float t_fr = 0.0f;
        float t_fg = 0.0f;
        float t_fb = 0.0f;
        if (t_fn == 1) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.1f;
        } else if (t_fn == 2) {
            t_fr = 1.0f;
            t_fg = 0.5f;
            t_fb = 0.1f;
        } else if (t_fn == 3) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (t_fn == 4) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (t_fn == 5) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else if (t_fn == 6) {
            t_fr = 0.1f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (t_fn == 7) {
            t_fr = 0.5f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (t_fn == 8) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.5f;
        } else if (t_fn == 9) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else {
            t_fr = 0.3f;
            t_fg = 0.3f;
            t_fb = 0.3f;
        }
        //SHADE EFFECT
        t_fr = t_fd * t_fr * 255.0f;
        t_fg = t_fd * t_fg * 255.0f;
        t_fb = t_fd * t_fb * 255.0f;
        // Clamping keeps each channel within 0 to 255 when the shade is negative or above 1.
        if (t_fr < 0.0f) {
            t_fr = 0.0f;
        }
        if (t_fr > 255.0f) {
            t_fr = 255.0f;
        }
        if (t_fg < 0.0f) {
            t_fg = 0.0f;
        }
        if (t_fg > 255.0f) {
            t_fg = 255.0f;
        }
        if (t_fb < 0.0f) {
            t_fb = 0.0f;
        }
        if (t_fb > 255.0f) {
            t_fb = 255.0f;
        }
        m_J_R = t_fr;
        m_J_G = t_fg;
        m_J_B = t_fb;
        return 0;
    }

    public final int p_DoParticles(float t_fz) {
        p_ResetDraw();
        // Each particle owns ten floats starting at index*10, and the loop covers indices 0 to 250
        // inclusive. Slot 0 is the type (0 means free), 1-2 position, 3-4 velocity, 5-6 angle and
        // spin, 7 alpha, 8 ink, 9 frame or shown number.
        for (int t_apart = 0; t_apart <= m_MostParticles; t_apart = t_apart + 1) {
            int t_ID2 = t_apart * 10;
            if (m_Part[t_ID2] > 0.0f) {
                //SPEED
                m_Part[t_ID2 + 1] = m_Part[t_ID2 + 1] + m_Part[t_ID2 + 3];
                m_Part[t_ID2 + 2] = m_Part[t_ID2 + 2] + m_Part[t_ID2 + 4];
                //ROTATE
                m_Part[t_ID2 + 5] = m_Part[t_ID2 + 5] + m_Part[t_ID2 + 6];
                p_SetRot(m_Part[t_ID2 + 5]);
                //Text particles are drawn unrotated
                if (m_Part[t_ID2] == 99.00f) {
                    p_SetRot(0.0f);
                }
                //========BOUNCE=EFFECT=======
                if (m_Part[t_ID2] == 2.0f) {
                    //BOUNCE
                    m_Part[t_ID2 + 3] = m_Part[t_ID2 + 3] * 0.95f;
                    m_Part[t_ID2 + 4] = m_Part[t_ID2 + 4] + 0.4f;
                }
                //END=BOUNCE=EFFECT=====
                //Alpha
                p_Alpha(m_Part[t_ID2 + 7]);
                if (m_Part[t_ID2 + 7] > 1.0f) {
                    p_Alpha(1.0f);
                }
                //SIZE
                float t_sz = 1.0f;
                p_SetSize(t_sz * t_fz, -3717.0f);
                m_J_R = 255.0f;
                m_J_G = 255.0f;
                m_J_B = 255.0f;
                p_Ink((int) (m_Part[t_ID2 + 8]), 1);
                // Types 10 to 98 still move and decay but are never drawn.
                if (m_Part[t_ID2] > 0.0f && m_Part[t_ID2] < 10.0f) {
                    p_DrawImg(96, m_Part[t_ID2 + 1] - m_scrx, m_Part[t_ID2 + 2] - m_scry, m_Part[t_ID2 + 9]);
                }
                //Draw Text
                if (m_Part[t_ID2] == 99.00f) {
                    p_Text(m_Part[t_ID2 + 1] - m_scrx, m_Part[t_ID2 + 2] - m_scry, "" + ((int) (m_Part[t_ID2 + 9])), 1.0f, 1.0f);
                }
                //DECAY
                m_Part[t_ID2 + 7] = m_Part[t_ID2 + 7] - 0.03f;
                if (m_Part[t_ID2 + 7] < 0.0f) {
                    // Setting the type to 0 frees the slot for reuse.
                    m_Part[t_ID2] = 0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }
}
