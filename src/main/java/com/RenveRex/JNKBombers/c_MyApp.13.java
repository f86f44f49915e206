package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameMode = 0;
    c_JMPlayer m_MusicPlayer = new c_JMPlayer().m_JMPlayer_new();
    float m_J_AX_Level = 0.0f;
    float m_J_AY_Level = 0.0f;
    int m_J_Loader = 0;
    int m_Paused = 0;
    int m_n = 0;
    int[] m_BadgeGet = new int[15];
    int[] m_BadgeTick = new int[15];
    int[] m_but = new int[20];
    int[] m_Set = new int[25];
    int m_w = 0;
    int m_b = 0;
    int m_fpsra = 0;
    float m_scaleX = 0.0f;
    float m_scaleY = 0.0f;
    int m_a = 0;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int m_lmsu = 0;
    int m_fpsu = 0;
    int m_fpsua = 0;
    int m_mx = 0;
    int m_mwx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_md = 0;
    int m_mdAll = 0;
    int m_mdAll2 = 0;
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_mdel = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    int m_BadgesOn = 0;
    int m_x = 0;
    int m_d = 0;
    int m_EndofGame = 0;
    int m_f = 0;
    int m_e = 0;
    int m_CreditsIn = 0;
    int m_OptionsIn = 0;
    int m_DPadX = 0;
    int m_DPadY = 0;
    float m_DPadZ = 0.0f;
    float m_J_AX = 0.0f;
    float m_J_AY = 0.0f;
    float m_J_AXU = 0.0f;
    float m_J_AYU = 0.0f;

    // Slides each newly earned badge in from the left, holds it, then slides it back out.
    public final int p_ShowBadges() {
        p_ResetDraw();
        this.m_w = 160;
        this.m_b = 0;
        while (true) {
            int i = this.m_b;
            // Only slots 0 to 12 are shown. Each one sits on its own 34-pixel row counted up from
            // the bottom of the screen.
            if (i > 12) {
                break;
            }
            if (this.m_BadgeTick[i] > 0) {
                int[] iArr = this.m_BadgeTick;
                int i2 = this.m_b;
                iArr[i2] = iArr[i2] + 1;
                // A badge slides in 16 pixels per frame and is fully shown at tick 10 (-160 +
                // 10*16 = 0). After tick 230 it slides back out, reaching x = -160 at tick 240. At
                // tick 241 the tick is reset to 0, freeing the slot.
                this.m_x = (-this.m_w) + (this.m_BadgeTick[this.m_b] * 16);
                if (this.m_BadgeTick[this.m_b] > 240 - (this.m_w / 16)) {
                    this.m_x = (-this.m_w) + ((240 - this.m_BadgeTick[this.m_b]) * 16);
                }
                if (this.m_x > 0) {
                    this.m_x = 0;
                }
                if (this.m_BadgeTick[this.m_b] > 240) {
                    this.m_BadgeTick[this.m_b] = 0;
                }
                p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
                p_Rect((float) this.m_x, bb_.g_jscrh - ((this.m_b + 1) * 34), 160.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text((float) (this.m_x + 16), 4.0f + (bb_.g_jscrh - ((this.m_b + 1) * 34)), p_BadgeName(this.m_BadgeGet[this.m_b]), 0.0f, 0.0f);
                // Only ids below 64 get an icon; higher ids show the name alone.
                if (this.m_BadgeGet[this.m_b] < 64) {
                    p_SetSize(0.5f, -3717.0f);
                    p_DrawImg(80, (this.m_x + (this.m_w - 16)), bb_.g_jscrh - ((this.m_b + 1) * 34) + 16.0f, this.m_BadgeGet[this.m_b]);
                    p_SetSize(1.0f, -3717.0f);
                }
            }
            this.m_b++;
        }
        return 0;
    }

    @Override
    public final int p_OnUpdate() {
        if (bb_.g_isOuya == 0) {
            this.m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            int[] iArr = this.m_but;
            iArr[19] = bb_input.g_JoyHit(14, 0) > 0 ? 1 : 0;
        }
        if (bb_input.g_KeyHit(112) != 0) {
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            this.m_ScreenshotMode = 1 - this.m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        if (bb_.g_HasMusicStream == 1) {
            if (this.m_Paused != 0 && this.m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (this.m_Paused == 0 && this.m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        // A zero-millisecond frame is skipped to avoid dividing by zero, and the old rate is kept.
        if (bb_app.g_Millisecs() - this.m_lmsu > 0) {
            this.m_fpsu = 1000 / (bb_app.g_Millisecs() - this.m_lmsu);
        }
        // Running average weighting the old value 9 to 1. For example, 50 and a new 60 give (450 +
        // 60) / 10 = 51, truncated by integer division.
        this.m_fpsua = ((this.m_fpsua * 9) + this.m_fpsu) / 10;
        this.m_lmsu = bb_app.g_Millisecs();
        if (bb_.g_HasMusic == 1) {
            this.m_MusicPlayer.p_JM_Alive_U(this.m_Paused, (this.m_Set[5] == 1 || this.m_Set[5] == 3) ? 1 : 0);
        }
        this.m_mwx = this.m_mx;
        this.m_mwy = this.m_my;
        // Vertical overscan is the horizontal overscan scaled by the aspect ratio. For example, 10
        // on a 1280x720 device gives 5.625.
        float t_o2 = bb_.g_overscan * (((float) bb_graphics.g_DeviceHeight()) / bb_graphics.g_DeviceWidth());
        this.m_mx = (int) ((bb_input.g_MouseX() - bb_.g_overscan) / this.m_scaleX);
        this.m_my = (int) ((bb_input.g_MouseY() - t_o2) / this.m_scaleY);
        // At the start of a press the previous position is set to the current one, so the first
        // drag delta is zero rather than a jump from the last release point.
        if (this.m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            this.m_mwx = this.m_mx;
            this.m_mwy = this.m_my;
        }
        this.m_mdAll = bb_input.g_MouseDown(0);
        this.m_mdAll2 = bb_input.g_MouseHit(0);
        this.m_n = 0;
        while (true) {
            int i = this.m_n;
            if (i > 9) {
                break;
            }
            // Every slot is reset each frame, so a lifted finger leaves no stale position behind.
            this.m_td[i] = 0;
            this.m_tx[i] = -3717;
            this.m_ty[i] = -3717;
            if (bb_input.g_TouchDown(i) != 0) {
                this.m_td[this.m_n] = 1;
                this.m_tx[this.m_n] = (int) ((bb_input.g_TouchX(this.m_n) - bb_.g_overscan) / this.m_scaleX);
                this.m_ty[this.m_n] = (int) ((bb_input.g_TouchY(this.m_n) - t_o2) / this.m_scaleY);
                this.m_mdAll = 1;
            }
            this.m_n++;
        }
        this.m_md = bb_input.g_MouseDown(0);
        if (this.m_mdAll == 0) {
            this.m_mdis = 0;
        }
        if (this.m_mdel > 0) {
            this.m_mdel--;
        }
        // Key input stays disabled until every listed play key is released, so a press that closed
        // an overlay cannot also act on the screen beneath it.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            this.m_kdis = 0;
        }
        // Key 99 on the menu closes credits and badges only. Options is closed elsewhere and keeps
        // input disabled for as long as it is open.
        if (!(this.m_kdis != 0 || this.m_mdis != 0 || p_PlayKeyAll(99, 1) == 0 || this.m_GameMode != 1 || (this.m_CreditsOn != 1 && this.m_OptionsOn != 1 && this.m_BadgesOn != 1))) {
            this.m_CreditsOn = 0;
            this.m_BadgesOn = 0;
            this.m_kdis = 1;
            this.m_mdis = 1;
        }
        if (this.m_OptionsOn == 1) {
            this.m_kdis = 1;
            this.m_mdis = 1;
        }
        if (this.m_J_Loader == 0) {
            // Modes 2 and 15 are one-frame loading steps that hand over to modes 1 and 14.
            int t_10 = this.m_GameMode;
            if (t_10 == 1) {
                p_Menu();
            } else if (t_10 == 2) {
                p_LoadMenu();
                p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
                this.m_GameMode = 1;
            } else if (t_10 == 4) {
                p_OuyaQuit();
            } else if (t_10 == 5) {
                p_WaitStart(0);
            } else if (t_10 == 10) {
                p_Game();
                p_InGame();
            } else if (t_10 == 11) {
                p_LoadGame();
            } else if (t_10 == 12) {
                p_Game_Fight_Shop();
                p_InGame();
            } else if (t_10 == 13) {
                p_Game_Fight_Activity();
            } else if (t_10 == 14) {
                p_Game_Fight_Setup();
            } else if (t_10 == 15) {
                p_Game_Fight_Load();
                this.m_GameMode = 14;
            } else if (t_10 == 16) {
                p_Game_Fight_Winner();
            }
            if (this.m_GameMode == 10 && this.m_EndofGame > 0) {
                p_GameOver();
            }
            if (this.m_GameMode == 1 || this.m_GameMode == 2) {
                p_GameOver();
            }
            if (this.m_GameMode == 1 && (this.m_CreditsOn == 1 || this.m_CreditsIn > 0)) {
                p_CreditBox();
            }
            // CreditsIn and OptionsIn count 0 to 30 while their box is on and back down when it is
            // off. The box keeps being drawn until the count reaches 0, so it can animate out.
            if (this.m_CreditsOn == 0 && this.m_CreditsIn > 0) {
                this.m_CreditsIn--;
            }
            if (this.m_CreditsOn == 1 && this.m_CreditsIn < 30) {
                this.m_CreditsIn++;
            }
            if (this.m_GameMode == 1 && this.m_BadgesOn == 1) {
                p_BadgesBox();
            }
            if (this.m_OptionsOn == 1 || this.m_OptionsIn > 0) {
                p_OptionBox();
            }
            if (this.m_OptionsOn == 0 && this.m_OptionsIn > 0) {
                this.m_OptionsIn--;
            }
            if (this.m_OptionsOn == 1 && this.m_OptionsIn < 30) {
                this.m_OptionsIn++;
            }
        }
        if (this.m_J_Loader > 0) {
            p_Loader();
        }
        if (bb_.g_iCadeControls == 1) {
            // iCade sends one letter when a button is pressed and another when it is released.
            do {
                this.m_a = bb_input.g_GetChar();
                if (this.m_a > 0) {
                    String t_11 = String.valueOf((char) this.m_a);
                    if (t_11.compareTo("W") == 0 || t_11.compareTo("w") == 0) {
                        this.m_but[0] = 2;
                    } else if (t_11.compareTo("E") == 0 || t_11.compareTo("e") == 0) {
                        this.m_but[0] = 0;
                    } else if (t_11.compareTo("X") == 0 || t_11.compareTo("x") == 0) {
                        this.m_but[8] = 2;
                    } else if (t_11.compareTo("Z") == 0 || t_11.compareTo("z") == 0) {
                        this.m_but[8] = 0;
                    } else if (t_11.compareTo("A") == 0 || t_11.compareTo("a") == 0) {
                        this.m_but[3] = 2;
                    } else if (t_11.compareTo("Q") == 0 || t_11.compareTo("q") == 0) {
                        this.m_but[3] = 0;
                    } else if (t_11.compareTo("D") == 0 || t_11.compareTo("d") == 0) {
                        this.m_but[5] = 2;
                    } else if (t_11.compareTo("C") == 0 || t_11.compareTo("c") == 0) {
                        this.m_but[5] = 0;
                    } else if (t_11.compareTo("Y") == 0 || t_11.compareTo("y") == 0) {
                        this.m_but[13] = 2;
                    } else if (t_11.compareTo("T") == 0 || t_11.compareTo("t") == 0) {
                        this.m_but[13] = 0;
                    } else if (t_11.compareTo("U") == 0 || t_11.compareTo("u") == 0) {
                        this.m_but[14] = 2;
                    } else if (t_11.compareTo("F") == 0 || t_11.compareTo("f") == 0) {
                        this.m_but[14] = 0;
                    } else if (t_11.compareTo("I") == 0 || t_11.compareTo("i") == 0) {
                        this.m_but[15] = 2;
                    } else if (t_11.compareTo("M") == 0 || t_11.compareTo("m") == 0) {
                        this.m_but[15] = 0;
                    } else if (t_11.compareTo("O") == 0 || t_11.compareTo("o") == 0) {
                        this.m_but[16] = 2;
                    } else if (t_11.compareTo("G") == 0 || t_11.compareTo("g") == 0) {
                        this.m_but[16] = 0;
                    } else if (t_11.compareTo("H") == 0 || t_11.compareTo("h") == 0) {
                        this.m_but[10] = 2;
                    } else if (t_11.compareTo("R") == 0 || t_11.compareTo("r") == 0) {
                        this.m_but[10] = 0;
                    } else if (t_11.compareTo("J") == 0 || t_11.compareTo("j") == 0) {
                        this.m_but[11] = 2;
                    } else if (t_11.compareTo("N") == 0 || t_11.compareTo("n") == 0) {
                        this.m_but[11] = 0;
                    } else if (t_11.compareTo("K") == 0 || t_11.compareTo("k") == 0) {
                        this.m_but[12] = 2;
                    } else if (t_11.compareTo("P") == 0 || t_11.compareTo("p") == 0) {
                        this.m_but[12] = 0;
                    } else if (t_11.compareTo("L") == 0 || t_11.compareTo("l") == 0) {
                        this.m_but[17] = 2;
                    } else if (t_11.compareTo("V") == 0 || t_11.compareTo("v") == 0) {
                        this.m_but[17] = 0;
                    }
                }
            } while (this.m_a != 0);
        }
        // Held-state 2 comes from the iCade letters and stays until the matching release letter
        // arrives; state 1 comes from on-screen buttons and lasts one frame. The clear runs after
        // the game logic above has read this frame's presses and before the touch buttons below
        // set new ones, so a tap is seen by exactly one update. Index 19 is left alone because it
        // is reassigned from a key hit at the top of every frame.
        this.m_n = 0;
        while (true) {
            int i2 = this.m_n;
            if (i2 > 18) {
                break;
            }
            if (this.m_but[i2] == 1) {
                this.m_but[this.m_n] = 0;
            }
            this.m_n++;
        }
        if (bb_.g_OnScreenControls == 1 && this.m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            // The pad centre is kept 32 pixels inside the screen. Set[11] is measured up from the
            // bottom, and Set[12] is kept at 8 to 25, giving a scale of 0.8 to 2.5.
            if (this.m_Set[10] < 32) {
                this.m_Set[10] = 32;
            }
            if (((float) this.m_Set[10]) > bb_.g_jscrw - 32.0f) {
                this.m_Set[10] = (int) (bb_.g_jscrw - 32.0f);
            }
            if (this.m_Set[11] < 32) {
                this.m_Set[11] = 32;
            }
            if (((float) this.m_Set[11]) > bb_.g_jscrh - 32.0f) {
                this.m_Set[11] = (int) (bb_.g_jscrh - 32.0f);
            }
            if (this.m_Set[12] < 8) {
                this.m_Set[12] = 8;
            }
            if (this.m_Set[12] > 25) {
                this.m_Set[12] = 25;
            }
            this.m_DPadX = this.m_Set[10];
            this.m_DPadY = (int) (bb_.g_jscrh - this.m_Set[11]);
            this.m_DPadZ = ((float) this.m_Set[12]) / 10.0f;
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 255.0f, 0.6f);
            p_SetSize(this.m_DPadZ, -3717.0f);
            // Direction presses are ignored while paused so the pad can be moved without steering.
            if (p_Button(94, ((float) this.m_DPadX) - (32.0f * this.m_DPadZ), (float) this.m_DPadY, 4) != 0 && this.m_Paused == 0) {
                this.m_but[3] = 1;
            }
            if (p_Button(94, (float) this.m_DPadX, ((float) this.m_DPadY) - (32.0f * this.m_DPadZ), 1) != 0 && this.m_Paused == 0) {
                this.m_but[0] = 1;
            }
            if (p_Button(94, (float) this.m_DPadX, ((float) this.m_DPadY) + (32.0f * this.m_DPadZ), 9) != 0 && this.m_Paused == 0) {
                this.m_but[8] = 1;
            }
            if (p_Button(94, ((float) this.m_DPadX) + (32.0f * this.m_DPadZ), (float) this.m_DPadY, 6) != 0 && this.m_Paused == 0) {
                this.m_but[5] = 1;
            }
            p_DrawImg(94, (float) this.m_DPadX, (float) this.m_DPadY, 5.0f);
            if (this.m_Paused > 0) {
                // While paused the pad can be dragged to a new place and resized with two fingers.
                p_SetSize(3.0f, -3717.0f);
                // The pad follows a single finger only; a second finger switches to resizing. The
                // stored Y is converted back to a distance from the bottom.
                if (p_Button0(94, (float) this.m_DPadX, (float) this.m_DPadY, 0) != 0 && this.m_td[1] == 0) {
                    this.m_Set[10] = this.m_tx[0];
                    this.m_Set[11] = (int) (bb_.g_jscrh - ((float) this.m_ty[0]));
                }
                if (this.m_td[1] == 0) {
                    this.m_e = 0;
                    this.m_f = 0;
                }
                if (this.m_td[0] != 0 && this.m_td[1] != 0) {
                    // d ends up as minus the finger gap in 16-pixel steps, so spreading the
                    // fingers makes it more negative and raises Set[12]. For example, a gap
                    // growing from 160 to 192 takes d from -10 to -12, and Set[12] rises by 2. m_e
                    // marks that m_f holds last frame's value, so the first two-finger frame only
                    // records and does not jump.
                    this.m_d = this.m_tx[0] - this.m_tx[1];
                    if (this.m_tx[1] < this.m_tx[0]) {
                        this.m_d = this.m_tx[1] - this.m_tx[0];
                    }
                    this.m_d /= 16;
                    if (this.m_e == 1) {
                        int[] iArr2 = this.m_Set;
                        iArr2[12] = iArr2[12] - (this.m_d - this.m_f);
                    }
                    this.m_f = this.m_d;
                    this.m_e = 1;
                }
            }
            p_SetSize(1.5f * this.m_DPadZ, -3717.0f);
            // The two action buttons mirror the pad on the right edge. For example, with a width
            // of 480, DPadX 64 and scale 1, they sit at x 440 and 392.
            if (p_Button(94, bb_.g_jscrw - (((float) this.m_DPadX) - (24.0f * this.m_DPadZ)), ((float) this.m_DPadY) - (24.0f * this.m_DPadZ), 0) != 0) {
                this.m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - (((float) this.m_DPadX) + (24.0f * this.m_DPadZ)), ((float) this.m_DPadY) + (24.0f * this.m_DPadZ), 0) != 0) {
                this.m_but[11] = 1;
            }
        }
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
            this.m_J_AX = -(this.m_J_AX_Level - bb_input.g_AccelX());
            this.m_J_AY = -(this.m_J_AY_Level - bb_input.g_AccelY());
            // Each frame the smoothed tilt moves a quarter of the way toward the raw tilt. Within
            // 0.005 it snaps to the raw value so it settles exactly.
            this.m_J_AXU -= (this.m_J_AXU - this.m_J_AX) / 4.0f;
            this.m_J_AYU -= (this.m_J_AYU - this.m_J_AY) / 4.0f;
            if (bb_math.g_Abs2(this.m_J_AXU - this.m_J_AX) < 0.005f) {
                this.m_J_AXU = this.m_J_AX;
            }
            if (bb_math.g_Abs2(this.m_J_AYU - this.m_J_AY) < 0.005f) {
                this.m_J_AYU = this.m_J_AY;
            }
            // Pressing this button takes the current tilt as the new level.
            if (p_Button(97, 24.0f, bb_.g_jscrh - 24.0f, 7) != 0) {
                this.m_J_AX_Level = bb_input.g_AccelX();
                this.m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0f, 255.0f, 100.0f, 0.6f);
            p_SetSize(1.0f, -3717.0f);
            p_Oval(24.0f + (this.m_J_AXU * 20.0f), (bb_.g_jscrh - 24.0f) + (this.m_J_AYU * 20.0f), 4.0f, 4.0f);
        }
        if (bb_.g_iCadeControls == 1) {
            this.m_J_AX = 0.0f;
            this.m_J_AXU = 0.0f;
            this.m_J_AY = 0.0f;
            this.m_J_AYU = 0.0f;
        }
        if (bb_.g_DebugMode == 1 && this.m_GameMode != 5) {
            p_ResetDraw();
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                // The debug line moves up when the tilt button occupies the bottom left corner.
                p_Text(16.0f, 0.5f * bb_.g_jscrh, String.valueOf(this.m_fpsra) + ":" + String.valueOf(this.m_scaleX) + "," + String.valueOf(this.m_scaleY), 0.0f, 0.0f);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0f, bb_.g_jscrh - 16.0f, String.valueOf(this.m_fpsra) + ":" + String.valueOf(this.m_scaleX) + "," + String.valueOf(this.m_scaleY), 0.0f, 0.0f);
            }
        }
        // Badges are drawn last so they appear above everything else.
        p_ShowBadges();
        return 0;
    }
}
