package com.RenveRex.JNKBombers;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    int m_Paused=0;
    int m_n=0;
    int[] m_Set=new int[25];
    int m_c=0;
    int m_w=0;
    int m_b=0;
    int m_g=0;
    int m_h=0;
    int m_r=0;
    int m_a=0;
    int m_ScreenshotMode=0;
    float m_bgrA=0.0f;
    float m_bggA=0.0f;
    float m_bgbA=0.0f;
    int m_t=0;
    int m_s=0;
    int m_m=0;
    int m_y=0;
    int m_x=0;
    int m_d=0;
    int m_Theme=2;
    int m_World=0;
    float m_scrx=0.0f;
    float m_aimx=0.0f;
    float m_scry=0.0f;
    float m_aimy=0.0f;
    int m_gw=0;
    int m_gh=0;
    /**
     * Grid storage: 10 floats per cell and a row stride of 100 cells, so a cell is at
     * (y*100+x)*10. The 120000 floats hold 100 columns by 120 rows, so m_gw must stay at or below
     * 99 and m_gh at or below 119. Slot 0 is the content code, slots 1 and 2 are the slide
     * offsets, 3 the owner or flame set, 4 the rotation, 5 the fuse or fade timer, 6 the fuse
     * rate, 7 the range, 8 the blast step and 9 the content that waits for the effect to end.
     */
    float[] m_grid=new float[120000];
    int m_EndofGame=0;
    /**
     * Player storage: 50 floats per player, players 1..32 at n*50, so slots 0..49 are never used.
     * Slot 0 is the state: 1 is alive, above 1 counts down a death, 0 is gone. Slots 1 and 2 are
     * the cell, 3 and 4 the offset within the cell, and 16 is the number of this player's bombs
     * found on the grid this frame.
     */
    float[] m_plr=new float[2048];
    int m_f=0;
    int m_e=0;
    int m_p=0;
    int m_i=0;
    /**
     * Player records also use a stride of 50 and are reached through m_plr slot 49 times 50. Slot
     * 2 is the fire-button latch, slot 5 the win count and slot 6 a score capped at 99.
     */
    int[] m_Player=new int[2048];
    int[] m_mat=new int[10];
    int m_bu=0;
    int m_bd=0;
    int m_bl=0;
    int m_br=0;
    int m_ba=0;
    int m_bb=0;
    int m_Started=0;
    int m_GameTime=0;
    int m_Dead=0;
    /**
     * Runs one frame of play. It updates and draws the grid, then the players, then the timer, the
     * scoreboard, the win or draw banner and the READY countdown.
     */
    public final int p_Game(){
        p_Clear(-1,-1,-1);
        m_Theme=m_Set[17];
        // Theme setting 6 means use the current world's theme.
        if(m_Set[17]==6){
            m_Theme=m_World;
        }
        // About 1 frame in 600, the background tint is re-rolled to 0..80 per channel.
        if(bb_random.g_Rnd2(0.0f,600.0f)<1.0f){
            m_bgrA=bb_random.g_Rnd2(0.0f,80.0f);
            m_bggA=bb_random.g_Rnd2(0.0f,80.0f);
            m_bgbA=bb_random.g_Rnd2(0.0f,80.0f);
        }
        // The camera closes 1/8 of the remaining gap each frame. An 80 px gap closes by 10, then
        // by 8.75.
        float t_dx=(m_scrx-m_aimx)/8.0f;
        float t_dy=(m_scry-m_aimy)/8.0f;
        m_scrx-=t_dx;
        m_scry-=t_dy;
        p_AnalogueControl();
        p_ResetDraw();
        // Tile size: fit the grid into the screen below the 32px status bar
        float t_bsx=bb_.g_jscrw/(m_gw+1);
        float t_bsy=(bb_.g_jscrh-32.0f)/(m_gh+1);
        // The smaller tile size is used so that both axes fit. The +1 is needed because cells run
        // from 0 to gw. For example, an 800x632 screen with gw 14 and gh 12 gives min(53.3, 46.2)
        // = 46.2.
        float t_bs=t_bsx;
        if(t_bsy<t_bsx){
            t_bs=t_bsy;
        }
        float t_ox=bb_.g_jscrw/2.0f-m_gw*(t_bs/2.0f);
        // The centre is moved down 16 px to leave the status strip clear.
        float t_oy=(bb_.g_jscrh+32.0f)/2.0f-m_gh*(t_bs/2.0f);
        int t_theme=m_Theme;
        if(t_theme==0){
            p_SetCol(0.0f,120.0f,0.0f,1.0f);
        }else{
            if(t_theme==1){
                p_SetCol(30.0f,30.0f,80.0f,1.0f);
            }else{
                if(t_theme==2){
                    p_SetCol(40.0f,100.0f,40.0f,1.0f);
                }else{
                    if(t_theme==3){
                        p_SetCol(140.0f,140.0f,40.0f,1.0f);
                    }else{
                        if(t_theme==4){
                            p_SetCol(60.0f,30.0f,0.0f,1.0f);
                        }else{
                            if(t_theme==5){
                                p_SetCol(180.0f,80.0f,80.0f,1.0f);
                            }
                        }
                    }
                }
            }
        }
        p_Rect(t_ox,t_oy,m_gw*t_bs,m_gh*t_bs);
        p_ResetDraw();
        p_SetSize(t_bs/32.0f,-3717.0f);
        m_x=0;
        while(m_x<=m_gw){
            m_y=0;
            while(m_y<=m_gh){
                // Each grid cell holds 10 floats
                int t_ptr=(m_y*100+m_x)*10;
                // Slide offsets ease back to 0 by 0.15 per frame. A kicked bomb starting at offset
                // 1 settles after 7 frames.
                if(m_grid[t_ptr+1]<0.0f){
                    m_grid[t_ptr+1]=m_grid[t_ptr+1]+0.15f;
                    if(m_grid[t_ptr+1]>0.0f){
                        m_grid[t_ptr+1]=0.0f;
                    }
                }
                if(m_grid[t_ptr+1]>0.0f){
                    m_grid[t_ptr+1]=m_grid[t_ptr+1]-0.15f;
                    if(m_grid[t_ptr+1]<0.0f){
                        m_grid[t_ptr+1]=0.0f;
                    }
                }
                if(m_grid[t_ptr+2]<0.0f){
                    m_grid[t_ptr+2]=m_grid[t_ptr+2]+0.15f;
                    if(m_grid[t_ptr+2]>0.0f){
                        m_grid[t_ptr+2]=0.0f;
                    }
                }
                if(m_grid[t_ptr+2]>0.0f){
                    m_grid[t_ptr+2]=m_grid[t_ptr+2]-0.15f;
                    if(m_grid[t_ptr+2]<0.0f){
                        m_grid[t_ptr+2]=0.0f;
                    }
                }
                float t_xx=(m_x+m_grid[t_ptr+1])*t_bs+t_ox;
                float t_yy=(m_y+m_grid[t_ptr+2])*t_bs+t_oy;
                // Codes 1..99 are tiles, with 8 tiles per theme. Code 3 in theme 2 draws image 18.
                if(m_grid[t_ptr]>0.0f && m_grid[t_ptr]<100.0f){
                    p_DrawImg(1,t_xx,t_yy,m_grid[t_ptr]-1.0f+m_Theme*8);
                }
                // Slot 9 is the content waiting behind an effect. It is drawn every frame, but it
                // is only moved into slot 0 once slot 0 is outside 100..200 (bomb, blast, flame).
                if(m_grid[t_ptr+9]>0.0f && m_grid[t_ptr+9]<100.0f){
                    p_DrawImg(1,t_xx,t_yy,m_grid[t_ptr+9]-1.0f+m_Theme*8);
                    if(m_grid[t_ptr]<100.0f || m_grid[t_ptr]>200.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                if(m_grid[t_ptr]>200.0f && m_grid[t_ptr]<300.0f){
                    // Pickup codes 201..299 map to frames 24 and up, so code 201 is frame 24.
                    p_DrawImg(2,t_xx,t_yy,m_grid[t_ptr]-201.0f+24.0f);
                }
                if(m_grid[t_ptr+9]>200.0f && m_grid[t_ptr+9]<300.0f){
                    p_DrawImg(2,t_xx,t_yy,m_grid[t_ptr+9]-201.0f+24.0f);
                    if(m_grid[t_ptr]<100.0f || m_grid[t_ptr]>200.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                // A 103 flame only fades and never hurts. Frame = timer/10 + flame set*8, wrapped
                // to 0..63. For example, timer 79 with set 5 gives 7+40 = 47. Alpha is timer/80.
                if(m_grid[t_ptr]==103.0f){
                    m_s=(int)(m_grid[t_ptr+5]/10.0f);
                    m_s=(int)((m_s+m_grid[t_ptr+3]*8.0f)%64.0f);
                    if(m_s<0){
                        m_s+=64;
                    }
                    p_Alpha(m_grid[t_ptr+5]/80.0f);
                    p_SetRot(m_grid[t_ptr+4]);
                    p_DrawImg(3,t_xx,t_yy,m_s);
                    p_SetRot(0.0f);
                    p_Alpha(1.0f);
                    // Timers freeze while paused or after the game ends, but the cells keep being
                    // drawn.
                    if(m_Paused==0 && m_EndofGame==0){
                        m_grid[t_ptr+5]=m_grid[t_ptr+5]-2.0f;
                    }
                    // When the fade ends, the cell takes the waiting slot 9 content.
                    if(m_grid[t_ptr+5]<0.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                if(m_grid[t_ptr]==102.0f){
                    m_s=(int)(m_grid[t_ptr+5]/10.0f);
                    m_s=(int)((m_s+m_grid[t_ptr+3]*8.0f)%64.0f);
                    if(m_s<0){
                        m_s+=64;
                    }
                    p_Alpha(m_grid[t_ptr+5]/80.0f);
                    p_SetRot(m_grid[t_ptr+4]);
                    p_DrawImg(3,t_xx,t_yy,m_s);
                    p_SetRot(0.0f);
                    p_Alpha(1.0f);
                    // Only a 102 flame hurts players, and only while its timer is above 20. From
                    // 79, falling by 2 a frame, that is about 30 frames.
                    if(m_grid[t_ptr+5]>20.0f){
                        m_m=1;
                        while(m_m<=32){
                            // The hit test uses each player's screen position as stored at the end
                            // of the previous frame's player pass, within half a tile on each
                            // axis.
                            if(m_plr[m_m*50]==1.0f && bb_math.g_Abs2(m_plr[m_m*50+8]-t_xx)<0.5f*t_bs && bb_math.g_Abs2(m_plr[m_m*50+9]-t_yy)<0.5f*t_bs){
                                if(m_plr[m_m*50+23]<1.0f){
                                    // State 60 starts the death countdown that the player loop
                                    // runs down.
                                    m_plr[m_m*50]=60.0f;
                                    p_PlaySFX(4,1.0f,1.0f,0.0f);
                                    if(m_Set[6]==0){
                                        // With setting 6 at 0, a death scatters 204 pickups over
                                        // empty inner cells in the 11x11 square around the victim.
                                        // Each cell gets one when p_Rand(0,6) is below 1.
                                        for(int t_xx2=(int)(m_plr[m_m*50+1]-5.0f);t_xx2<=m_plr[m_m*50+1]+5.0f;t_xx2++){
                                            for(int t_yy2=(int)(m_plr[m_m*50+2]-5.0f);t_yy2<=m_plr[m_m*50+2]+5.0f;t_yy2++){
                                                if(t_xx2>0 && t_yy2>0 && t_xx2<m_gw && t_yy2<m_gh){
                                                    if(m_grid[(t_yy2*100+t_xx2)*10]==0.0f){
                                                        if(p_Rand(0.0f,6.0f)<1){
                                                            m_grid[(t_yy2*100+t_xx2)*10]=204.0f;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if(m_plr[m_m*50+23]>0.0f){
                                    // A fresh shield at 120 is knocked to 119, which starts its
                                    // countdown.
                                    if(m_plr[m_m*50+23]==120.0f){
                                        m_plr[m_m*50+23]=119.0f;
                                        p_PlaySFX(18,1.0f,1.0f,0.0f);
                                    }
                                }
                            }
                            m_m++;
                        }
                    }
                    if(m_Paused==0 && m_EndofGame==0){
                        m_grid[t_ptr+5]=m_grid[t_ptr+5]-2.0f;
                    }
                    if(m_grid[t_ptr+5]<0.0f){
                        m_grid[t_ptr]=m_grid[t_ptr+9];
                        m_grid[t_ptr+9]=0.0f;
                    }
                }
                if(m_grid[t_ptr]==101.0f){
                    // The blast step grows by one per frame and the reach is step/2. With range 3
                    // the reach goes 0,1,1,2,2,3 and the cell turns to flame (102) at step 6.
                    m_grid[t_ptr+8]=m_grid[t_ptr+8]+1.0f;
                    // Blast spreads in four directions until it hits something
                    m_a=1;
                    m_b=1;
                    m_c=1;
                    m_d=1;
                    m_f=(int)(m_grid[t_ptr+8]/2.0f);
                    m_e=1;
                    while(m_e<=m_f){
                        int t_by;
                        int t_bx;
                        if(m_a==1){
                            t_by=m_y;
                            t_bx=m_x-m_e;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_a=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        if(m_b==1){
                            t_by=m_y;
                            t_bx=m_x+m_e;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_b=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        if(m_c==1){
                            t_by=m_y-m_e;
                            t_bx=m_x;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_c=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        if(m_d==1){
                            t_by=m_y+m_e;
                            t_bx=m_x;
                            if(t_by>-1 && t_by<m_gh+1 && t_bx>-1 && t_bx<m_gw+1){
                                if(m_grid[(t_by*100+t_bx)*10]!=0.0f && m_grid[(t_by*100+t_bx)*10]!=102.0f){
                                    m_d=0;
                                }
                                p_BlowUp(t_bx,t_by);
                            }
                        }
                        m_e++;
                    }
                    p_DrawImg(2,t_xx,t_yy,15.0f);
                    // The explosion ends once the step reaches twice the bomb's range.
                    if(m_grid[t_ptr+8]>=m_grid[t_ptr+7]*2.0f){
                        m_grid[t_ptr]=102.0f;
                    }
                }
                // A live bomb's fuse starts at 79 and drops by its rate each frame. The drawn
                // frame is fuse/10, which is 0..7.
                if(m_grid[t_ptr]==100.0f){
                    if(bb_random.g_Rnd2(0.0f,3.0f)<1.5f){
                        p_ThrowParticle(t_xx,t_yy-0.45f*t_bs,2,3,bb_random.g_Rnd2(-45.0f,45.0f),bb_random.g_Rnd2(3.0f,6.0f));
                    }
                    m_s=(int)(m_grid[t_ptr+5]/10.0f);
                    // Slot 3 of a bomb holds its owner's m_plr offset, so this adds one to that
                    // owner's slot 16. The grid pass runs before the player pass and slot 16 is
                    // cleared after the player pass, so the bomb limit check sees only bombs that
                    // are live this frame.
                    m_plr[(int)(m_grid[t_ptr+3]+16.0f)]=m_plr[(int)(m_grid[t_ptr+3]+16.0f)]+1.0f;
                    if(m_Paused==0 && m_EndofGame==0){
                        m_grid[t_ptr+5]=m_grid[t_ptr+5]-m_grid[t_ptr+6];
                    }
                    if(m_grid[t_ptr+5]<0.0f){
                        // On detonation slot 3 is reused as a random flame set 0..7. The owner
                        // link ends here, so this bomb no longer counts toward the owner's limit.
                        m_grid[t_ptr+3]=bb_random.g_Rnd2(0.0f,7.9f);
                        m_e=0;
                        while(m_e<=16){
                            p_ThrowParticle(t_xx,t_yy,(int)bb_random.g_Rnd2(1.0f,2.0f),(int)bb_random.g_Rnd2(1.0f,3.0f),-3717.0f,-3717.0f);
                            m_e++;
                        }
                        p_Bang(m_x,m_y);
                        m_grid[t_ptr]=101.0f;
                        m_grid[t_ptr+8]=0.0f;
                        m_grid[t_ptr+5]=79.0f;
                        p_PlaySFX((int)bb_random.g_Rnd2(6.0f,10.99f),bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
                    }
                    p_DrawImg(2,t_xx,t_yy,m_s);
                }
                m_y++;
            }
            m_x++;
        }
        int t_aliveCount=0;
        int t_winner=0;
        int t_winnerID=0;
        int t_onlyAI=1;
        m_n=1;
        while(m_n<=32){
            m_p=m_n*50;
            p_SetRot(0.0f);
            // Any player still in play whose control value is above -10 marks the match as not
            // AI-only.
            if(m_plr[m_p]>0.0f && m_plr[m_p+11]>-10.0f){
                t_onlyAI=0;
            }
            // The death countdown starts at 60 and drops by 1 per frame. The player still counts
            // as alive above 30, so a winner is only decided once that is past. The slot is
            // cleared when it reaches 2.
            if(m_plr[m_p]>1.0f){
                if(m_plr[m_p]>30.0f){
                    t_aliveCount++;
                    t_winner=m_n;
                    t_winnerID=(int)(m_plr[m_p+49]*50.0f);
                }
                m_plr[m_p]=m_plr[m_p]-1.0f;
                float t_xx3=(m_plr[m_p+1]+m_plr[m_p+3])*t_bs+t_ox;
                float t_yy3=(m_plr[m_p+2]+m_plr[m_p+4])*t_bs+t_oy;
                p_ResetDraw();
                p_SetSize(t_bs/32.0f,-3717.0f);
                if(m_p!=1){
                    p_SetRot(m_plr[m_p]*16.0f);
                    p_SetSize(t_bs/48.0f+m_plr[m_p]/90.0f,-3717.0f);
                }
                m_s=(int)(m_plr[m_p+5]*4.0f+m_plr[m_p+6]%4.0f);
                p_DrawImg((int)(m_plr[m_p+10]+10.0f),t_xx3,t_yy3,m_s);
                p_ThrowParticle(t_xx3,t_yy3,(int)bb_random.g_Rnd2(1.0f,2.99f),(int)bb_random.g_Rnd2(1.0f,3.99f),-3717.0f,-3717.0f);
                if(m_plr[m_p]==2.0f){
                    m_plr[m_p]=0.0f;
                }
            }
            if(m_plr[m_p]==1.0f){
                p_ResetDraw();
                p_SetSize(t_bs/32.0f,-3717.0f);
                t_aliveCount++;
                t_winner=m_n;
                t_winnerID=(int)(m_plr[m_p+49]*50.0f);
                m_i=(int)(m_plr[m_p+49]*50.0f);
                float t_xx4=(m_plr[m_p+1]+m_plr[m_p+3])*t_bs+t_ox;
                float t_yy4=(m_plr[m_p+2]+m_plr[m_p+4])*t_bs+t_oy;
                // This wraps the cell into 0..gw and 0..gh. Java % keeps the sign, so -1 % 15
                // gives -1, which is corrected to 14 when gw is 14.
                m_x=(int)(m_plr[m_p+1]%(m_gw+1));
                m_y=(int)(m_plr[m_p+2]%(m_gh+1));
                if(m_x<0){
                    m_x=m_gw+1+m_x;
                }
                if(m_y<0){
                    m_y=m_gh+1+m_y;
                }
                // Slot 7 caches the grid index of the cell under the player. It is used for
                // pickups and for bomb placement.
                m_plr[m_p+7]=(m_y*100+m_x)*10;
                // Pickup effects: 201 adds one to the bomb limit (slot 15), 202 adds one to the
                // range (18), 203 adds 0.015 to the speed (12), 204 adds to the score (left on the
                // floor at 99), 205/206/209 set power modes 1/2/4, 207 sets mode 3 and raises the
                // bomb limit to at least 3, and 208 sets the shield to 120.
                float t_pickup=m_grid[(int)m_plr[m_p+7]];
                if(t_pickup==201.0f){
                    m_plr[m_p+15]=m_plr[m_p+15]+1.0f;
                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                    p_PlaySFX(11,1.0f,1.0f,0.0f);
                }else{
                    if(t_pickup==202.0f){
                        m_plr[m_p+18]=m_plr[m_p+18]+1.0f;
                        m_grid[(int)m_plr[m_p+7]]=0.0f;
                        p_PlaySFX(12,1.0f,1.0f,0.0f);
                    }else{
                        if(t_pickup==203.0f){
                            m_plr[m_p+12]=m_plr[m_p+12]+0.015f;
                            m_grid[(int)m_plr[m_p+7]]=0.0f;
                            p_PlaySFX(13,1.0f,1.0f,0.0f);
                        }else{
                            if(t_pickup==204.0f){
                                if(m_Player[m_i+6]<99){
                                    m_Player[m_i+6]=m_Player[m_i+6]+1;
                                    p_PlaySFX(1,1.0f,1.0f,0.0f);
                                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                                }
                            }else{
                                if(t_pickup==205.0f){
                                    m_plr[m_p+20]=1.0f;
                                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                                    p_PlaySFX(16,1.0f,1.0f,0.0f);
                                }else{
                                    if(t_pickup==206.0f){
                                        m_plr[m_p+20]=2.0f;
                                        m_grid[(int)m_plr[m_p+7]]=0.0f;
                                        p_PlaySFX(16,1.0f,1.0f,0.0f);
                                    }else{
                                        if(t_pickup==207.0f){
                                            m_plr[m_p+20]=3.0f;
                                            m_grid[(int)m_plr[m_p+7]]=0.0f;
                                            p_PlaySFX(16,1.0f,1.0f,0.0f);
                                            if(m_plr[m_p+15]<3.0f){
                                                m_plr[m_p+15]=3.0f;
                                                p_PlaySFX(11,1.0f,1.0f,0.0f);
                                            }
                                        }else{
                                            if(t_pickup==208.0f){
                                                if(m_plr[m_p+23]<120.0f){
                                                    p_PlaySFX(17,1.0f,1.0f,0.0f);
                                                }
                                                if(m_plr[m_p+23]>0.0f){
                                                    p_PlaySFX(13,1.0f,1.0f,0.0f);
                                                }
                                                m_plr[m_p+23]=120.0f;
                                                m_grid[(int)m_plr[m_p+7]]=0.0f;
                                            }else{
                                                if(t_pickup==209.0f){
                                                    m_plr[m_p+20]=4.0f;
                                                    m_grid[(int)m_plr[m_p+7]]=0.0f;
                                                    p_PlaySFX(19,1.0f,1.0f,0.0f);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The caps are applied after every pickup: bomb limit 16, range 8, speed 0.15.
                if(m_plr[m_p+15]>16.0f){
                    m_plr[m_p+15]=16.0f;
                }
                if(m_plr[m_p+18]>8.0f){
                    m_plr[m_p+18]=8.0f;
                }
                if(m_plr[m_p+12]>0.15f){
                    m_plr[m_p+12]=0.15f;
                }
                // After this call m_mat[2], [8], [4] and [6] are read as the up, down, left and
                // right neighbours and m_mat[5] as the cell itself.
                p_GetMatrix((int)m_plr[m_p+1],(int)m_plr[m_p+2]);
                boolean t_canUp=true;
                boolean t_canDown=true;
                boolean t_canLeft=true;
                boolean t_canRight=true;
                // A side is blocked only once the offset is within 0.1 of the centre on that side.
                // A player can still walk back to the centre of a cell that has a wall next to it.
                if(p_isSolid(m_mat[2],m_p)!=0){
                    if(m_plr[m_p+4]<0.1f){
                        t_canUp=false;
                    }
                }
                if(p_isSolid(m_mat[8],m_p)!=0){
                    if(m_plr[m_p+4]>-0.1f){
                        t_canDown=false;
                    }
                }
                if(p_isSolid(m_mat[4],m_p)!=0){
                    if(m_plr[m_p+3]<0.1f){
                        t_canLeft=false;
                    }
                }
                if(p_isSolid(m_mat[6],m_p)!=0){
                    if(m_plr[m_p+3]>-0.1f){
                        t_canRight=false;
                    }
                }
                m_bu=0;
                m_bd=0;
                m_bl=0;
                m_br=0;
                m_ba=0;
                m_bb=0;
                // Control values above -2 read keys and values below -9 run the AI. Anything in
                // between gives no input.
                if(m_plr[m_p+11]>-2.0f){
                    m_bu=p_PlayKey(0,1,(int)m_plr[m_p+11]);
                    m_bd=p_PlayKey(8,1,(int)m_plr[m_p+11]);
                    m_bl=p_PlayKey(3,1,(int)m_plr[m_p+11]);
                    m_br=p_PlayKey(5,1,(int)m_plr[m_p+11]);
                    m_ba=p_PlayKey(10,1,(int)m_plr[m_p+11]);
                    m_bb=p_PlayKey(11,1,(int)m_plr[m_p+11]);
                }
                if(m_plr[m_p+11]<-9.0f){
                    p_DoAI();
                    // The AI picks a new target about 1 frame in 90, or whenever it has none. The
                    // target is a random inner cell, replaced by the cell of a random living rival
                    // if one is drawn.
                    if(bb_random.g_Rnd2(0.0f,180.0f)<2.0f || m_plr[m_p+46]==0.0f){
                        m_plr[m_p+46]=(float)Math.floor(bb_random.g_Rnd2(1.0f,m_gw));
                        m_plr[m_p+47]=(float)Math.floor(bb_random.g_Rnd2(1.0f,m_gh));
                        m_e=(int)bb_random.g_Rnd2(1.0f,32.9f);
                        if(m_plr[m_e*50]==1.0f && m_e!=m_n){
                            m_plr[m_p+46]=m_plr[m_e*50+1];
                            m_plr[m_p+47]=m_plr[m_e*50+2];
                        }
                    }
                }
                // Input is discarded during the READY countdown, the pause and the end of the
                // game.
                if(m_Started!=0 || m_Paused!=0 || m_EndofGame!=0){
                    m_bu=0;
                    m_bd=0;
                    m_bl=0;
                    m_br=0;
                    m_ba=0;
                    m_bb=0;
                }
                m_d=1;
                // In mode 1, holding fire freezes movement so that the arrows kick instead.
                if(m_plr[m_p+20]==1.0f){
                    if(m_ba!=0){
                        m_d=0;
                    }
                }
                // m_m allows one direction per frame, tried in the order up, down, left, right.
                m_m=0;
                if(m_bu!=0){
                    if(t_canUp==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=2.0f;
                                m_plr[m_p+4]=m_plr[m_p+4]-m_plr[m_p+12];
                                // While moving vertically, the sideways offset is pulled toward 0
                                // when that side is solid. This lines the player up with the lane.
                                if(p_isSolid(m_mat[4],m_p)!=0){
                                    if(m_plr[m_p+3]<0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]+m_plr[m_p+12];
                                        if(m_plr[m_p+3]>0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[6],m_p)!=0){
                                    if(m_plr[m_p+3]>0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]-m_plr[m_p+12];
                                        if(m_plr[m_p+3]<0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_bd!=0){
                    if(t_canDown==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=3.0f;
                                m_plr[m_p+4]=m_plr[m_p+4]+m_plr[m_p+12];
                                if(p_isSolid(m_mat[4],m_p)!=0){
                                    if(m_plr[m_p+3]<0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]+m_plr[m_p+12];
                                        if(m_plr[m_p+3]>0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[6],m_p)!=0){
                                    if(m_plr[m_p+3]>0.0f){
                                        m_plr[m_p+3]=m_plr[m_p+3]-m_plr[m_p+12];
                                        if(m_plr[m_p+3]<0.0f){
                                            m_plr[m_p+3]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_bl!=0){
                    if(t_canLeft==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=1.0f;
                                m_plr[m_p+3]=m_plr[m_p+3]-m_plr[m_p+12];
                                if(p_isSolid(m_mat[2],m_p)!=0){
                                    if(m_plr[m_p+4]<0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]+m_plr[m_p+12];
                                        if(m_plr[m_p+4]>0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[8],m_p)!=0){
                                    if(m_plr[m_p+4]>0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]-m_plr[m_p+12];
                                        if(m_plr[m_p+4]<0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_br!=0){
                    if(t_canRight==true){
                        if(m_m==0){
                            if(m_d==1){
                                m_m=1;
                                m_plr[m_p+5]=0.0f;
                                m_plr[m_p+3]=m_plr[m_p+3]+m_plr[m_p+12];
                                if(p_isSolid(m_mat[2],m_p)!=0){
                                    if(m_plr[m_p+4]<0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]+m_plr[m_p+12];
                                        if(m_plr[m_p+4]>0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                                if(p_isSolid(m_mat[8],m_p)!=0){
                                    if(m_plr[m_p+4]>0.0f){
                                        m_plr[m_p+4]=m_plr[m_p+4]-m_plr[m_p+12];
                                        if(m_plr[m_p+4]<0.0f){
                                            m_plr[m_p+4]=0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_m==1){
                    // The walk phase cycles through 0..4 in steps of 0.15 and resets when the
                    // player stands still.
                    m_plr[m_p+6]=(m_plr[m_p+6]+0.15f)%4.0f;
                }
                if(m_m==0){
                    m_plr[m_p+6]=0.0f;
                }
                // May this player drop another bomb?
                m_d=0;
                // The bomb limit is slot 15, checked against the live count in slot 16. Modes 1
                // and 2 allow only one bomb on the grid at a time.
                if(m_plr[m_p+16]<m_plr[m_p+15]){
                    m_d=1;
                }
                if(m_plr[m_p+20]==1.0f || m_plr[m_p+20]==2.0f){
                    if(m_plr[m_p+16]>0.0f){
                        m_d=0;
                    }
                }
                if(m_mat[5]==0){
                    if(m_d==1){
                        if(m_ba!=0){
                            // The latch allows one bomb per press and is cleared when fire is
                            // released. Mode 3 clears it at once, so holding fire keeps dropping
                            // bombs. Mode 4 is used up by one drop.
                            if(m_Player[m_i+2]==0){
                                m_Player[m_i+2]=1;
                                if(m_plr[m_p+20]==3.0f){
                                    m_Player[m_i+2]=0;
                                }
                                if(m_plr[m_p+20]==4.0f){
                                    m_plr[m_p+20]=0.0f;
                                }
                                m_grid[(int)m_plr[m_p+7]]=100.0f;
                                p_PlaySFX(5,1.0f,1.0f,0.0f);
                                // The bomb takes the owner offset, a fuse of 79, the owner's fuse
                                // rate (17) and range (18). The cell is kept in slots 21 and 22
                                // for remote firing and kicking.
                                m_grid[(int)(m_plr[m_p+7]+3.0f)]=m_p;
                                m_grid[(int)(m_plr[m_p+7]+5.0f)]=79.0f;
                                m_grid[(int)(m_plr[m_p+7]+6.0f)]=m_plr[m_p+17];
                                m_grid[(int)(m_plr[m_p+7]+7.0f)]=m_plr[m_p+18];
                                m_grid[(int)(m_plr[m_p+7]+8.0f)]=0.0f;
                                m_plr[m_p+21]=m_plr[m_p+1];
                                m_plr[m_p+22]=m_plr[m_p+2];
                            }
                        }
                    }
                }
                if(m_ba==0){
                    m_Player[m_i+2]=0;
                }
                if(m_ba==1){
                    // In mode 2 a human's new press sets the last bomb's fuse to 1, so it goes off
                    // on the next frame.
                    if(m_plr[m_p+20]==2.0f){
                        if(m_plr[m_p+11]>-10.0f){
                            if(m_Player[m_i+2]==0){
                                if(m_plr[m_p+16]>0.0f){
                                    m_Player[m_i+2]=1;
                                    m_x=(int)m_plr[m_p+21];
                                    m_y=(int)m_plr[m_p+22];
                                    if(m_x>0 && m_y>0 && m_x<m_gw && m_y<m_gh){
                                        if(m_grid[(m_y*100+m_x)*10]==100.0f){
                                            if(m_grid[(m_y*100+m_x)*10+5]>1.0f){
                                                m_grid[(m_y*100+m_x)*10+5]=1.0f;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(m_ba==1){
                    if(m_plr[m_p+20]==1.0f && m_plr[m_p+11]>-10.0f){
                        m_x=(int)m_plr[m_p+21];
                        m_y=(int)m_plr[m_p+22];
                        if(m_x>0 && m_y>0 && m_x<m_gw && m_y<m_gh){
                            // Only a settled bomb with both slide offsets at 0 on an inner cell
                            // can be kicked.
                            if(m_grid[(m_y*100+m_x)*10]==100.0f){
                                if(m_grid[(m_y*100+m_x)*10+1]==0.0f){
                                    if(m_grid[(m_y*100+m_x)*10+2]==0.0f){
                                        // Kick the bomb one cell in the pressed direction
                                        if(p_isSolid((int)m_grid[(m_y*100+(m_x-1))*10],-1)==0 && m_bl!=0){
                                            m_g=m_y;
                                            m_f=m_x-1;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                // Slots 3..9 carry the fuse, rate and range to the
                                                // new cell. Slots 1 and 2 are then set as a slide
                                                // offset.
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            // An offset of +1 at x-1 draws the bomb at its old
                                            // spot, and it then eases in.
                                            m_grid[(m_g*100+m_f)*10+1]=1.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=0.0f;
                                            m_plr[m_p+21]=m_plr[m_p+21]-1.0f;
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                        if(p_isSolid((int)m_grid[(m_y*100+(m_x+1))*10],-1)==0 && m_br!=0){
                                            m_g=m_y;
                                            m_f=m_x+1;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            m_plr[m_p+21]=m_plr[m_p+21]+1.0f;
                                            m_grid[(m_g*100+m_f)*10+1]=-1.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=0.0f;
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                        if(p_isSolid((int)m_grid[((m_y-1)*100+m_x)*10],-1)==0 && m_bu!=0){
                                            m_g=m_y-1;
                                            m_f=m_x;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            m_plr[m_p+22]=m_plr[m_p+22]-1.0f;
                                            m_grid[(m_g*100+m_f)*10+1]=0.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=1.0f;
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                        if(p_isSolid((int)m_grid[((m_y+1)*100+m_x)*10],-1)==0 && m_bd!=0){
                                            m_g=m_y+1;
                                            m_f=m_x;
                                            m_grid[(m_y*100+m_x)*10]=0.0f;
                                            m_grid[(m_g*100+m_f)*10]=100.0f;
                                            m_e=3;
                                            while(m_e<=9){
                                                m_grid[(m_g*100+m_f)*10+m_e]=m_grid[(m_y*100+m_x)*10+m_e];
                                                m_grid[(m_y*100+m_x)*10+m_e]=0.0f;
                                                m_e++;
                                            }
                                            m_plr[m_p+22]=m_plr[m_p+22]+1.0f;
                                            m_grid[(m_g*100+m_f)*10+1]=0.0f;
                                            m_grid[(m_g*100+m_f)*10+2]=-1.0f;
                                            m_bu=0;
                                            m_bl=0;
                                            m_br=0;
                                            m_bd=0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Clearing the count here is required so that the grid pass of the next frame can
                // rebuild it. If this line moved above the bomb limit check, the player could drop
                // any number of bombs.
                m_plr[m_p+16]=0.0f;
                // An offset beyond half a tile moves the player into the next cell, which keeps
                // offsets within -0.5..0.5.
                if(m_plr[m_p+3]<-0.5f){
                    m_plr[m_p+3]=m_plr[m_p+3]+1.0f;
                    m_plr[m_p+1]=m_plr[m_p+1]-1.0f;
                }
                if(m_plr[m_p+3]>0.5f){
                    m_plr[m_p+3]=m_plr[m_p+3]-1.0f;
                    m_plr[m_p+1]=m_plr[m_p+1]+1.0f;
                }
                if(m_plr[m_p+4]<-0.5f){
                    m_plr[m_p+4]=m_plr[m_p+4]+1.0f;
                    m_plr[m_p+2]=m_plr[m_p+2]-1.0f;
                }
                if(m_plr[m_p+4]>0.5f){
                    m_plr[m_p+4]=m_plr[m_p+4]-1.0f;
                    m_plr[m_p+2]=m_plr[m_p+2]+1.0f;
                }
                // Frame = facing*4 + walk phase. Facing 2 with phase 1.3 gives frame 9.
                m_s=(int)(m_plr[m_p+5]*4.0f+m_plr[m_p+6]%4.0f);
                p_ResetDraw();
                p_SetSize(t_bs/32.0f,-3717.0f);
                if(m_plr[m_p+20]!=4.0f){
                    p_DrawImg((int)(m_plr[m_p+10]+10.0f),t_xx4,t_yy4,m_s);
                }
                if(m_plr[m_p+20]==4.0f){
                    p_Alpha(0.4f);
                    p_DrawImg(2,t_xx4,t_yy4,bb_app.g_Millisecs()/250%3+17);
                    p_Alpha(1.0f);
                }
                if(m_plr[m_p+23]<2.0f){
                    m_plr[m_p+23]=0.0f;
                }
                // An untouched shield (120) is drawn steady at alpha 0.3. Below 120 it loses 2 per
                // frame and blinks every 10 units, so from 119 it lasts about 59 frames.
                if(m_plr[m_p+23]>0.0f){
                    p_Alpha(0.3f);
                    if(m_plr[m_p+23]<120.0f){
                        p_Alpha(0.6f);
                        m_plr[m_p+23]=m_plr[m_p+23]-1.0f;
                    }
                    if(m_plr[m_p+23]/10.0f%2.0f<1.0f){
                        p_SetSize(t_bs/24.0f,-3717.0f);
                        p_DrawImg(2,t_xx4,t_yy4,16.0f);
                        p_SetSize(t_bs/32.0f,-3717.0f);
                    }
                    if(m_plr[m_p+23]<120.0f){
                        m_plr[m_p+23]=m_plr[m_p+23]-1.0f;
                    }
                }
                // Stored for the next frame's flame hit test.
                m_plr[m_p+8]=t_xx4;
                m_plr[m_p+9]=t_yy4;
            }
            m_n++;
        }
        // The timer is in ticks, and 60 ticks show as one second. With only AI players left it
        // runs ten times as fast. The beeps mark 5,4,3,2,1 seconds left.
        if(m_Set[7]>0 && m_Paused==0 && m_EndofGame==0){
            m_GameTime--;
            if(t_onlyAI==1){
                m_GameTime-=9;
            }
            if(m_GameTime==300 || m_GameTime==240 || m_GameTime==180 || m_GameTime==120 || m_GameTime==60){
                p_PlaySFX(3,2.0f,1.0f,0.0f);
            }
            if(m_GameTime<0){
                // Time is up: random bombs start dropping
                m_GameTime=0;
                // After time is up, about 1 frame in 10 places an ownerless bomb with fuse rate
                // 0.5 and range 6 on a random empty cell. It goes off after 159 frames.
                if(bb_random.g_Rnd2(0.0f,10.0f)<1.0f){
                    m_x=(int)bb_random.g_Rnd2(0.0f,m_gw);
                    m_y=(int)bb_random.g_Rnd2(0.0f,m_gh);
                    m_a=(m_y*100+m_x)*10;
                    if(m_grid[m_a]==0.0f){
                        m_grid[m_a]=100.0f;
                        p_PlaySFX(13,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
                        m_grid[m_a+3]=0.0f;
                        m_grid[m_a+5]=79.0f;
                        m_grid[m_a+6]=0.5f;
                        m_grid[m_a+7]=6.0f;
                        m_grid[m_a+8]=0.0f;
                    }
                }
            }
        }
        if(m_ScreenshotMode==0){
            if(m_Set[7]>0){
                p_ResetDraw();
                // The dot moves 6 degrees per tick of the current second. It grows from 3 to 13
                // over the last ten ticks of each second.
                m_r=m_GameTime%60;
                m_s=3;
                if(m_r<10){
                    m_s=10-m_r+3;
                }
                if(m_GameTime>0){
                    p_SetCol(100.0f,255.0f,100.0f,0.5f);
                    p_Oval(bb_.g_jscrw-32.0f+(float)Math.sin(m_r*6*bb_std_lang.D2R)*20.0f,24.0f-(float)Math.cos(m_r*6*bb_std_lang.D2R)*20.0f,m_s,m_s);
                }
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                if(m_GameTime<300){
                    p_SetCol(255.0f,180.0f,180.0f,1.0f);
                }
                if(m_GameTime==0){
                    p_SetCol(255.0f,50.0f,50.0f,1.0f);
                }
                p_SetSize(1.5f,-3717.0f);
                // Ticks become seconds, then m:ss. For example, 7265 ticks is 121 s and shows as
                // "2:01".
                m_t=m_GameTime/60;
                if(m_t<0){
                    m_t=0;
                }
                m_m=m_t/60;
                m_s=m_t%60;
                p_Text(bb_.g_jscrw-32.0f,24.0f,String.valueOf(m_m)+":"+p_rstr(m_s,2,"0"),1.0f,1.0f);
            }
            m_c=0;
            m_m=1;
            while(m_m<=32){
                m_i=(int)(m_plr[m_m*50+49]*50.0f);
                if(m_Player[m_i+1]==1){
                    m_c++;
                }
                m_m++;
            }
            // Each scoreboard entry is 2*h apart and the row is centred. With a width of 800 and 4
            // players, h=92 and the entries sit at 78, 262, 446 and 630. Text is offset 24, or 12
            // when the entries are narrow.
            m_h=(int)((bb_.g_jscrw-64.0f)/m_c/2.0f);
            m_g=24;
            if(m_h<64){
                m_g=12;
            }
            m_w=(int)(bb_.g_jscrw/2.0f-(m_c*m_h-m_h/2));
            m_m=1;
            while(m_m<=32){
                m_i=(int)(m_plr[m_m*50+49]*50.0f);
                if(m_i>0){
                    if(m_Player[m_i+1]>0){
                        m_x=m_w;
                        p_SetSize(0.75f,-3717.0f);
                        p_SetCol(255.0f,255.0f,255.0f,1.0f);
                        p_DrawImg(m_Player[m_i]+10,m_x,24.0f,0.0f);
                        if(m_Set[6]==0){
                            p_SetSize(2.0f,-3717.0f);
                            p_SetCol(100.0f,180.0f,255.0f,1.0f);
                            p_Text(m_x+m_g,16.0f,String.valueOf(m_Player[m_i+5]),1.0f,1.0f);
                            p_SetSize(1.5f,-3717.0f);
                            p_SetCol(255.0f,255.0f,100.0f,1.0f);
                            p_Text(m_x+m_g,32.0f,p_rstr(m_Player[m_i+6],2,"0"),1.0f,1.0f);
                        }
                        if(m_Set[6]==1){
                            p_SetSize(3.0f,-3717.0f);
                            p_SetCol(100.0f,180.0f,255.0f,1.0f);
                            p_Text(m_x+m_g,24.0f,String.valueOf(m_Player[m_i+5]),1.0f,1.0f);
                        }
                        m_w+=m_h*2;
                        m_x=m_w;
                    }
                }
                m_m++;
            }
        }
        // m_Dead counts frames with fewer than two players alive and resets while two or more are
        // alive. The tune stops at 4, beeps play at 5..45, and after 180 frames mode 13 starts and
        // the winner's win count goes up.
        if(t_aliveCount>1){
            m_Dead=0;
        }
        if(t_aliveCount<2){
            if(t_aliveCount==1){
                p_SetCol(0.0f,0.0f,160.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,40.0f);
                p_SetCol(0.0f,0.0f,80.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,38.0f);
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_SetSize(4.0f,-3717.0f);
                p_Text(bb_.g_jscrw/2.0f,24.0f,"Winner",1.0f,1.0f);
                p_SetSize(1.0f,-3717.0f);
                p_DrawImg((int)(10.0f+m_plr[t_winner*50+10]),bb_.g_jscrw*0.25f,24.0f,0.0f);
                p_DrawImg((int)(10.0f+m_plr[t_winner*50+10]),bb_.g_jscrw*0.75f,24.0f,4.0f);
            }
            if(t_aliveCount==0){
                p_SetCol(160.0f,0.0f,0.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,40.0f);
                p_SetCol(80.0f,0.0f,0.0f,1.0f);
                p_Rect(0.0f,0.0f,bb_.g_jscrw,38.0f);
                p_SetCol(255.0f,180.0f,180.0f,1.0f);
                p_SetSize(4.0f,-3717.0f);
                p_Text(bb_.g_jscrw/2.0f,24.0f,"!!DRAW!!",1.0f,1.0f);
            }
            m_Dead++;
            if(m_Dead==4){
                p_StopTune();
            }
            if(m_Dead==5 || m_Dead==15 || m_Dead==25 || m_Dead==35 || m_Dead==45){
                p_PlaySFX(3,1.0f,1.0f,0.0f);
            }
            if(m_Dead>180){
                m_GameMode=13;
                m_Player[10]=0;
                if(t_aliveCount==1){
                    if(t_winner>0){
                        m_Player[t_winnerID+5]=m_Player[t_winnerID+5]+1;
                    }
                }
            }
        }
        // "READY!" rises 12 px per frame from below and stops at the centre. At count 4 the next
        // of three tunes is chosen.
        if(m_Started>0){
            p_ResetDraw();
            p_SetSize(4.0f,-3717.0f);
            m_Started--;
            m_s=(int)(bb_.g_jscrh/2.0f+480.0f-m_Started*12);
            if(m_s>bb_.g_jscrh/2.0f){
                m_s=(int)(bb_.g_jscrh/2.0f);
            }
            p_Text(bb_.g_jscrw/2.0f,m_s,"READY!",1.0f,1.0f);
            if(m_Started==4){
                m_Set[24]=(m_Set[24]+1)%3;
                int t_tune=m_Set[24];
                if(t_tune==0){
                    p_PlayTune("TuneA",1);
                }else{
                    if(t_tune==1){
                        p_PlayTune("TuneB",1);
                    }else{
                        if(t_tune==2){
                            p_PlayTune("TuneC",1);
                        }
                    }
                }
            }
            // The timer is held at its start value until the countdown ends. 60*60+5 is 3605
            // ticks, one minute plus 5 ticks. Settings 1..5 give 1, 2, 3, 5 and 10 minutes.
            if(m_Started>0){
                m_GameTime=0;
                if(m_Set[7]==1){
                    m_GameTime=60*60+5;
                }
                if(m_Set[7]==2){
                    m_GameTime=2*60*60+5;
                }
                if(m_Set[7]==3){
                    m_GameTime=3*60*60+5;
                }
                if(m_Set[7]==4){
                    m_GameTime=5*60*60+5;
                }
                if(m_Set[7]==5){
                    m_GameTime=10*60*60+5;
                }
            }
        }
        p_DoParticles(t_bs/32.0f);
        return 0;
    }
}
