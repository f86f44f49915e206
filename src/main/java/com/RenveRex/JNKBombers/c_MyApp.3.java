package com.RenveRex.JNKBombers;

/**
 * Runs the title menu (a play entry and an options cog that scroll along one axis) and draws
 * bitmap text.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    /**
     * Three entries per image. The text code reads slot i*3 as the glyph advance and slot i*3+1 as
     * the line height, so this holds data for 100 images.
     */
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_GameType=0;
    int m_MenuIn=0;
    int m_n=0;
    /**
     * The menu reads this in blocks of ten: best scores start at (GameType-1)*10, and the latest
     * scores start ten slots after that.
     */
    int[] m_High=new int[50];
    int m_c=0;
    int m_b=0;
    int m_g=0;
    int m_Orientation=0;
    int m_a=0;
    int m_mx=0;
    int m_mwx=0;
    int m_my=0;
    int m_mwy=0;
    int m_mdAll=0;
    int m_mdis=0;
    int m_kdis=0;
    int m_CreditsOn=0;
    int m_OptionsOn=0;
    int m_BadgesOn=0;
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_J_Rot=.0f;
    float m_J_A=.0f;
    int m_Starter=0;
    float m_BarWide=.0f;
    int m_t=0;
    int m_s=0;
    int m_l=0;
    int m_m=0;
    int m_MenuSelect=0;
    float m_CogSpin=.0f;
    float m_MenuPush=.0f;
    float m_MenuScrollAim=.0f;
    float m_MenuAccel=.0f;
    float m_MenuScroll=.0f;
    int m_MenuOrientation=0;
    int m_y=0;
    int m_x=0;
    int m_j=0;
    int m_k=0;
    int m_d=0;
    int m_MenuFocus=0;
    int m_OptionsSelect=0;
    /**
     * Draws text in font image m_J_Font at the current angle. t_fc scales the horizontal anchor: 0
     * starts at t_fx and 1 centres the text on it. t_fcy scales the vertical anchor: 1 leaves t_fy
     * as is and 0 shifts the text by half a line. A space is prepended, so the first glyph sits
     * one advance in. The width pass counts that space but not the last character.
     */
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
        int t_fwt=0;
        t_ftxt=" "+t_ftxt;
        for(int t_fn=0;t_fn<=t_ftxt.length()-2;t_fn=t_fn+1){
            int t_fv=(int)t_ftxt.charAt(t_fn)-32;
            float t_fw=0.0f;
            // Per-character advance tweaks, in pixels before scaling. The drawing loop repeats the
            // same table, so change both together.
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            t_fwt=(int)((float)(t_fwt)+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
        }
        int t_fl=0;
        float t_fsx=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f)+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        float t_fsy=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f)-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        float t_fx2=t_fsx;
        float t_fy2=t_fsy;
        for(int t_fn2=0;t_fn2<=t_ftxt.length()-1;t_fn2=t_fn2+1){
            int t_fv2=(int)t_ftxt.charAt(t_fn2)-32;
            float t_fw2=0.0f;
            if(t_fv2==77 || t_fv2==87){
                t_fw2=2.0f;
            }
            if(t_fv2==45 || t_fv2==55){
                t_fw2=1.0f;
            }
            if(t_fv2==70 || t_fv2==73 || t_fv2==76){
                t_fw2=-3.0f;
            }
            if(t_fv2==83 || t_fv2==74 || t_fv2==75 || t_fv2==82 || t_fv2==84 || t_fv2==78 || t_fv2==90){
                t_fw2=-1.0f;
            }
            // a literal backslash followed by 'n' starts a new line below the text's start point
            if((int)t_ftxt.charAt(t_fn2)==92 && (int)t_ftxt.charAt(t_fn2+1)==110){
                t_fn2=t_fn2+1;
                // Setting -32 stops the marker from being drawn and from advancing the pen.
                t_fv2=-32;
                t_fl=t_fl+1;
                // The line step uses t_fw2 from the backslash, which matches no tweak, so each new
                // line moves down exactly one scaled glyph height.
                t_fx2=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl));
                t_fy2=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl));
            }
            // Spaces and codes of 128 or more still advance the pen below but draw nothing.
            if(t_fv2>0 && t_fv2<128){
                p_DrawImg(m_J_Font,t_fx2,t_fy2,(float)(t_fv2));
            }
            if(t_fv2>-32){
                t_fx2=t_fx2+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
                t_fy2=t_fy2-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
            }
        }
        return 0;
    }
    /**
     * Right-aligns t_fn in a field of t_fd characters, padded with t_ftxt. For example,
     * p_rstr(42,5," ") builds six spaces plus "42" and keeps the last five: "   42". Longer
     * numbers lose their leading digits. It uses m_n as its loop counter, so never call it inside
     * a loop over m_n.
     */
    public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
        String t_fout=t_ftxt;
        for(m_n=1;m_n<=t_fd;m_n=m_n+1){
            t_fout=t_fout+t_ftxt;
        }
        t_fout=t_fout+String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout,-t_fd);
    }
    public final int p_SetRot(float t_fr){
        // Stored negated. p_Text negates it again, so drawing uses the angle as passed.
        m_J_Rot=-t_fr;
        return 0;
    }
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;
        return 0;
    }
    public final int p_Menu(){
        p_Clear(0,0,80);
        if(m_MenuIn<0){
            // The int cast truncates toward zero, so -5 becomes -4. The slide-in offset therefore
            // rises by one per frame until it reaches 0.
            m_MenuIn=(int)((float)(m_MenuIn)+0.25f);
        }
        m_Starter=-1;
        m_BarWide=140.0f;
        p_SetCol(255.0f,255.0f,255.0f,0.0f);
        p_DrawImg(1,0.0f,0.0f,0.0f);
        p_DrawImg(2,0.0f,0.0f,0.0f);
        p_DrawImg(3,0.0f,0.0f,0.0f);
        // Every action below needs both latches at 0 and then sets them, so one press or tap
        // triggers at most one thing until they are cleared.
        if(m_kdis==0 && m_mdis==0){
            if(p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
                bb_std_lang.error("");
            }
            // Key code 27 is Escape. It leaves the menu for mode 4 only on Ouya.
            if(p_PlayKeyAll(99,1)!=0 || bb_input.g_KeyDown(27)!=0){
                if(bb_.g_isOuya==1){
                    m_GameMode=4;
                    m_kdis=1;
                    m_mdis=1;
                }
            }
        }
        p_ResetDraw();
        p_SetSize(1.5f,-3717.0f);
        p_DrawImg(98,(float)(bb_.g_jscrw)*0.4f,(float)(116+m_MenuIn*12),0.0f);
        p_SetCol(0.0f,0.0f,0.0f,0.4f);
        p_Rect((float)(bb_.g_jscrw)-m_BarWide-(float)(m_MenuIn*4),0.0f,m_BarWide,(float)(bb_.g_jscrh));
        p_ResetDraw();
        p_SetCol(255.0f,255.0f,255.0f,0.75f);
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,200.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        m_g=(m_GameType-1)*10;
        // Works out how many score rows fit in the top half of the screen less 90 px, clamped to
        // 1..10 so reads stay inside one ten-slot block of m_High. Example: a screen height of 480
        // and 24 px lines give 150/24 = 6 rows, titled "Top 6".
        m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
        m_s=(int)((float)(bb_.g_jscrh)-90.0f-(float)(bb_.g_jscrh)/2.0f);
        m_l=(int)((float)Math.floor((float)(m_s/m_t)));
        if(m_l<1){
            m_l=1;
        }
        if(m_l>10){
            m_l=10;
        }
        String t_ftxto="Top "+String.valueOf(m_l);
        if(m_l==1){
            t_ftxto="Highscore";
        }
        for(m_m=0;m_m<=m_l-1;m_m=m_m+1){
            t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
        }
        m_s=0;
        if(m_MenuSelect<2){
            m_s=0;
        }
        if(m_MenuSelect==0){
            m_s=0;
        }
        if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0 && m_s==1){
            p_Text((float)(bb_.g_jscrw)-m_BarWide-(float)(m_MenuIn*4)+20.0f,60.0f,t_ftxto,0.0f,0.0f);
        }
        p_SetCol(200.0f,255.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        m_g=m_g+10;
        t_ftxto="Last "+String.valueOf(m_l);
        if(m_l==1){
            t_ftxto="Last";
        }
        for(m_m=0;m_m<=m_l-1;m_m=m_m+1){
            t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
        }
        m_s=0;
        if(m_MenuSelect<2){
            m_s=0;
        }
        if(m_MenuSelect==0){
            m_s=0;
        }
        if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_s==1){
            p_Text((float)(bb_.g_jscrw)-m_BarWide-(float)(m_MenuIn*4)+20.0f,20.0f+(float)(bb_.g_jscrh)/2.0f,t_ftxto,0.0f,0.0f);
        }
        // Only entry 1 (play) and entry 2 (options cog) exist.
        if(m_MenuSelect<1 || m_MenuSelect>2){
            m_MenuSelect=1;
        }
        if(m_MenuSelect==2){
            m_CogSpin+=0.5f;
        }
        // Pixel spacing between entries. Entry n rests at a scroll of -(n-1)*88.
        m_g=88;
        if(m_MenuSelect<2){
            m_GameType=m_MenuSelect;
        }
        if(m_mdAll==0){
            m_MenuPush=0.0f;
        }
        m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
        // Each frame the scroll closes an eighth of the gap to its aim. Fling speed shrinks to a
        // fifth per frame and stops once below 3, e.g. 20, then 4, then 0.
        m_MenuScroll=m_MenuScroll-(m_MenuScroll-m_MenuScrollAim)/8.0f;
        if(m_MenuAccel!=0.0f){
            m_MenuAccel*=0.2f;
        }
        if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
            m_MenuAccel=0.0f;
        }
        // Orientation 1 stacks the entries down the screen and 0 lays them across it. (m_j,m_k) is
        // the focus point that entry distances are measured from.
        m_MenuOrientation=1-m_Orientation;
        m_y=(int)((float)(bb_.g_jscrh)-128.0f+m_MenuScroll);
        m_x=(int)(((float)(bb_.g_jscrw)-m_BarWide)/2.0f);
        m_j=m_x;
        m_k=(int)((float)(bb_.g_jscrh)*0.6f);
        if(m_MenuOrientation==0){
            m_y=(int)((float)(bb_.g_jscrh)-96.0f);
            m_x=(int)(((float)(bb_.g_jscrw)-m_BarWide)*0.5f+m_MenuScroll);
            m_j=(int)(((float)(bb_.g_jscrw)-m_BarWide)*0.5f);
            m_k=m_y;
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_b=0;
        m_c=-1;
        m_d=1024;
        if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            for(m_n=1;m_n<=2;m_n=m_n+1){
                if(m_MenuOrientation==1){
                    // Past either end, the aim is nudged back by 8 per frame. This pulls the list
                    // back and selects the end entry.
                    if(m_n==1 && (float)(m_y)>(float)(bb_.g_jscrh)*0.75f){
                        m_MenuScrollAim=m_MenuScrollAim-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==2 && (float)(m_y)<(float)(bb_.g_jscrh)*0.45f){
                        m_MenuScrollAim=m_MenuScrollAim+8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                if(m_MenuOrientation==0){
                    if(m_n==1 && (float)(m_x)>((float)(bb_.g_jscrw)-m_BarWide)*0.75f){
                        m_MenuScrollAim=m_MenuScrollAim-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==2 && (float)(m_x)<(float)(bb_.g_jscrw)*0.25f){
                        m_MenuScrollAim=m_MenuScrollAim+8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                p_SetSize(1.0f,-3717.0f);
                if(m_n==m_MenuSelect){
                    p_SetSize(1.75f,-3717.0f);
                }
                p_SetRot(0.0f);
                // The entry nearest the focus point is tracked in m_c, with its distance in m_d.
                float t_falpha=(float)(Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k))));
                if((float)(t_falpha)<(float)(m_d)){
                    m_d=(int)t_falpha;
                    m_c=m_n;
                }
                // Distance maps to an alpha between 1 and 0.5: 120 px gives 0.75, and 240 px or
                // more gives 0.5. The selected entry is always fully opaque.
                t_falpha=t_falpha/480.0f;
                if(t_falpha<0.0f){
                    t_falpha=0.0f;
                }
                if(t_falpha>0.5f){
                    t_falpha=0.5f;
                }
                t_falpha=1.0f-t_falpha;
                p_Alpha(t_falpha);
                if(m_MenuSelect==m_n){
                    p_Alpha(1.0f);
                }
                m_s=m_n-1;
                // The cog is drawn as two layers (frames 8 and 9) turning at different rates,
                // under a button face (frame 10) that turns at full spin.
                if(m_n==2){
                    p_SetRot(0.0f-m_CogSpin*0.66f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
                    p_SetRot(m_CogSpin*0.33f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
                    m_s=10;
                    p_SetRot(m_CogSpin);
                }
                m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
                // A press on an unselected entry only selects it. Setting the latches here stops
                // the same press from also activating it below.
                if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
                    m_MenuSelect=m_n;
                    m_MenuScrollAim=0-(m_n-1)*m_g;
                    m_MenuAccel=0.0f;
                    m_MenuPush=0.0f;
                    m_MenuFocus=m_n;
                    m_mdis=1;
                    m_kdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
                if(m_MenuSelect==m_n){
                    if(m_n<2){
                        // m_b limits the extra play button to once per frame. Its press is added
                        // to m_a, so it acts like pressing the selected entry.
                        if(m_b==0){
                            m_b=m_b+1;
                            p_SetSize(3.0f,2.5f);
                            p_SetCol(100.0f,255.0f,100.0f,0.3f);
                            m_a=m_a+p_Button(97,(float)(bb_.g_jscrw)-70.0f,(float)(bb_.g_jscrh)-48.0f-(float)(m_MenuIn*4),3);
                            p_SetSize(1.0f,-3717.0f);
                            p_SetCol(255.0f,255.0f,255.0f,1.0f);
                        }
                    }
                }
                if(m_a!=0 && m_mdis==0 && m_kdis==0){
                    if(m_MenuSelect==m_n){
                        if(m_MenuSelect<2){
                            m_GameType=m_MenuSelect;
                            m_GameMode=15;
                            m_mdis=1;
                            m_kdis=1;
                            p_PlaySFX(98,1.0f,1.0f,0.0f);
                            m_Starter=-1;
                        }
                        if(m_MenuSelect==2){
                            m_mdis=1;
                            m_kdis=1;
                            p_PlaySFX(98,1.0f,1.0f,0.0f);
                            m_OptionsOn=1;
                            m_OptionsSelect=0;
                        }
                    }
                }
                if(m_MenuOrientation==1){
                    m_y=m_y+m_g;
                }
                if(m_MenuOrientation==0){
                    m_x=m_x+m_g;
                }
            }
            // Auto-selects the entry nearest the focus point, except while m_MenuFocus holds an
            // explicit choice. That hold ends once the scroll is within 32 px of its aim, so the
            // auto-pick does not fight the scroll animation.
            if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
                m_MenuSelect=m_c;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }else{
                if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f){
                    if(m_MenuFocus>0){
                        m_MenuFocus=0;
                    }
                }
            }
        }
        if(p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0){
            if(m_MenuSelect>1){
                if(m_kdis==0){
                    if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
                        m_kdis=1;
                        m_MenuSelect=m_MenuSelect-1;
                        m_MenuFocus=m_MenuSelect;
                        p_PlaySFX(99,1.0f,1.0f,0.0f);
                        m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
                        m_MenuAccel=0.0f;
                        m_MenuPush=0.0f;
                    }
                }
            }
        }
        if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0){
            if(m_MenuSelect<2){
                if(m_kdis==0){
                    if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
                        m_kdis=1;
                        m_MenuSelect=m_MenuSelect+1;
                        m_MenuFocus=m_MenuSelect;
                        p_PlaySFX(99,1.0f,1.0f,0.0f);
                        m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
                        m_MenuAccel=0.0f;
                        m_MenuPush=0.0f;
                    }
                }
            }
        }
        if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0){
            if(m_kdis==0){
                if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
                    if(m_MenuSelect<2){
                        m_GameType=m_MenuSelect;
                        m_GameMode=15;
                        m_mdis=1;
                        m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        m_Starter=-1;
                        // Later checks overwrite earlier ones, so when several indexes press at
                        // once the highest one wins. m_Starter stays -1 if none match.
                        if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || p_PlayKey(13,1,0)!=0 || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
                            m_Starter=0;
                        }
                        if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || p_PlayKey(13,1,1)!=0 || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
                            m_Starter=1;
                        }
                        if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || p_PlayKey(13,1,2)!=0 || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
                            m_Starter=2;
                        }
                        if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || p_PlayKey(13,1,3)!=0 || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
                            m_Starter=3;
                        }
                    }
                    if(m_MenuSelect==2){
                        m_mdis=1;
                        m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        m_OptionsOn=1;
                        m_OptionsSelect=0;
                    }
                }
            }
        }
        p_ResetDraw();
        p_SetSize(0.5f,-3717.0f);
        if(m_kdis==0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_kdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        p_SetSize(0.35f,-3717.0f);
        if(p_Button(93,(float)(bb_.g_jscrw)-70.0f,(float)(m_MenuIn*4+32),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_mdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            if(m_mdAll>0){
                if(m_MenuOrientation==1){
                    m_MenuPush=(float)(m_my-m_mwy)*1.5f;
                }
                if(m_MenuOrientation==0){
                    m_MenuPush=(float)(m_mx-m_mwx)*1.5f;
                }
                // Movements within 2 px are ignored. Example: a 10 px move gives a push of 15,
                // which is added to the fling speed. Setting m_mdis to 2 blocks the buttons, which
                // need 0, so a drag cannot also press one.
                if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
                    m_MenuAccel=m_MenuAccel+m_MenuPush;
                    m_mdis=2;
                }
            }
        }
        return 0;
    }
    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
}
