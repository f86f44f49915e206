package com.RenveRex.JNKBombers;

/**
 * Player holds 50 ints per player from n*50 (n from 1): +0 image, +1 active, +2 key latch, +3 in
 * shop, +4 shop column, +5 score, +6 money, +10+b item counts. Indices 10, 11 and 12 hold the
 * timer, the round and the winner image.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_n=0;
	int m_Set[]=new int[25];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_a=0;
	int m_t=0;
	int m_s=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_u=0;
	int m_e=0;
	int m_p=0;
	int m_Player[]=new int[2048];
	int m_q=0;
	int m_Started=0;
	int m_Refactor=0;
	int m_StartTick=0;
	
	
	/**
	 * Maps a shop column to image offset m_a, item slot m_b and price m_p. Columns outside 1..5,
	 * such as the Exit columns, zero all three.
	 */
	public final int p_GetItem_Shop(int t_fn){
		if(t_fn==1){
		this.m_a=2;	
		this.m_b=3;
		this.m_p=1;
		}else if(t_fn == 2){
		this.m_a=0;
		this.m_b=1;
		this.m_p=2;	
		}else if(t_fn==3){
		this.m_a=1;
		this.m_b=2;
		this.m_p=3;
		}else if(t_fn==4){
		this.m_a=6;
		this.m_b=4;
		this.m_p=5;
		}else if(t_fn==5){
		this.m_a=7;
		this.m_b=5;
		this.m_p=8;	
		}else{
		this.m_a=0;
		this.m_b=0;
		this.m_p=0;
		}
		return 0;
	}

	public final int p_Game_Fight_Shop(){
		p_Clear(0,80,0);
		//SHOP
			if(this.m_Set[6]==1) this.m_GameMode=11;
			
			if(this.m_Player[11]<2) this.m_GameMode=11;
			
			//DRAW SHOP BG
			p_ResetDraw();
			p_SetCol(0,0,0,-3717.0F);
			p_Rect(32.0F,48.0F,bb_.g_jscrw-64.0F,64.0F);
			p_SetCol(255,0,0,-3717.0F);
			p_SetSize(4.0F,-3717.0F);
			p_Text(bb_.g_jscrw/2.0F,32.0F,"Shop",1.0F,1.0F);
			
			
			//AMOUNT
			p_ResetDraw();
			this.m_t=3;
			if(this.m_Set[4]>0) this.m_t=5;
			// The columns are spaced evenly, with m_c as the x of column 1. For a 640 screen with
			// m_t=3, m_w=144 and m_c=176, so Exit columns 0 and 4 sit at x=32 and x=608.
			this.m_w=(int)((bb_.g_jscrw-64.0F)/(this.m_t+1));
			this.m_c=(int)(bb_.g_jscrw/2.0F-(this.m_t-1)*(this.m_w/2));

			this.m_y=(int)(48+18);
			for(this.m_n=0;this.m_n<=this.m_t+1;this.m_n=this.m_n+1){
				this.m_x=(this.m_n-1)*this.m_w+this.m_c;
				p_GetItem_Shop(this.m_n);
				//DRAW PRICES
				if(this.m_n>0 && this.m_n<this.m_t+1){
				p_SetSize(1.0F,-3717.0F);
				p_DrawImg(2,this.m_x,this.m_y,this.m_a+24);
				p_SetSize(2.0F,-3717.0F);
				p_Text(this.m_x,this.m_y+32,"$"+String.valueOf(this.m_p),1.0F,1.0F);
				}
				if(this.m_n==0 || this.m_n==this.m_t+1){
					p_SetSize(2.0F,-3717.0F);
					p_Text(this.m_x,this.m_y+14,"Exit",1.0F,1.0F);
				}
				

			}
			
			//PLAYER MONEY + BADGES + PLAYER OPERATIONS
				this.m_y=(int)(48+100);
				// m_p now counts the players still shopping. If it is zero after the loop, the
				// game switches to mode 11.
				this.m_p=0;
				for(this.m_n=1;this.m_n<=9;this.m_n=this.m_n+1){
				if(this.m_Player[this.m_n*50+1]==1){
					if(this.m_Player[this.m_n*50+3]==1){
						
						this.m_p=this.m_p+1;
						this.m_x=(this.m_Player[this.m_n*50+4]-1)*this.m_w+this.m_c;

						p_SetSize(1.0F,-3717.0F);
						p_DrawImg(10+this.m_Player[this.m_n*50+0],this.m_x,this.m_y,8.0F);
						
						this.m_s=1;
						// Columns past m_t/2 (integer division) put the money text on the left of
						// the badge.
						if(this.m_Player[this.m_n*50+4]>this.m_t/2) this.m_s=-1;
						
						p_SetSize(2.0F,-3717.0F);
						p_Text(this.m_x+this.m_s*32,this.m_y,"$"+String.valueOf((int)(float)Math.floor((float)(this.m_Player[this.m_n*50+6]))),1.0F,1.0F);
						
						
						
						//PLAYER OPERATIONS
						this.m_u=this.m_n-2;
						// Only players 2..5 map to controllers 0..3. The rest get -10 and take no
						// input.
						if(this.m_u<-1 || this.m_u>3) this.m_u=-10;
						if(this.m_u!=-10){
						this.m_q=0;
						if(p_PlayKey(0,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(3,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(5,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(8,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(0xa,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(0xb,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(0xc,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(0xd,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(0xe,1,this.m_u)!=0) this.m_q=1;
						else if(p_PlayKey(0xf,1,this.m_u)!=0) this.m_q=1;						
						// The latch clears only once none of the listed keys is held, so holding a
						// key acts once.
						if(this.m_q==0) this.m_Player[this.m_n*50+2]=0;						
						if(p_PlayKey(3,1,this.m_u)!=0 && this.m_Player[this.m_n*50+2]==0 && this.m_Player[this.m_n*50+4]>0){
						this.m_Player[this.m_n*50+4]=this.m_Player[this.m_n*50+4]-1;
						this.m_Player[this.m_n*50+2]=1;
						p_PlaySFX(99,1.0F,1.0F,0.0F);
						}						
						if(p_PlayKey(5,1,this.m_u)!=0 && this.m_Player[this.m_n*50+2]==0 && this.m_Player[this.m_n*50+4]<this.m_t+1){
						this.m_Player[this.m_n*50+4]=this.m_Player[this.m_n*50+4]+1;
						this.m_Player[this.m_n*50+2]=1;
						p_PlaySFX(99,1.0F,1.0F,0.0F);
						}						
						if((p_PlayKey(0xa,1,this.m_u)!=0 || p_PlayKey(0xb,1,this.m_u)!=0) && this.m_Player[this.m_n*50+2]==0){
						this.m_Player[this.m_n*50+2]=1;
						if(this.m_Player[this.m_n*50+4]==0 || this.m_Player[this.m_n*50+4]==this.m_t+1){
							this.m_Player[this.m_n*50+3]=0;
							p_PlaySFX(99,1.0F,1.0F,0.0F);
						}
						if(this.m_Player[this.m_n*50+4]>0 && this.m_Player[this.m_n*50+4]<this.m_t+1){
						
						this.m_m=3;
						// Items in columns 4 and 5 cap at one. The others cap at three.
						if(this.m_Player[this.m_n*50+4]==4 || this.m_Player[this.m_n*50+4]==5) this.m_m=1;
						p_GetItem_Shop(this.m_Player[this.m_n*50+4]);
						// The fail sound and the buy below test the same limits in opposite ways,
						// so only one of them fires.
						if(this.m_p>this.m_Player[this.m_n*50+6] || this.m_Player[this.m_n*50+this.m_b+10]>this.m_m-1){
							p_PlaySFX(15,1.0F,1.0F,0.0F);
						}
						if(this.m_p<=this.m_Player[this.m_n*50+6] && this.m_Player[this.m_n*50+this.m_b+10]<this.m_m){
							this.m_Player[this.m_n*50+this.m_b+10]=this.m_Player[this.m_n*50+this.m_b+10]+1;
							this.m_Player[this.m_n*50+6]=this.m_Player[this.m_n*50+6]-this.m_p;
							p_PlaySFX(14,1.0F,1.0F,0.0F);
						}
						}}
						}
						
						
					this.m_y=this.m_y+32;
					}
				}
				}
				
				
				if(this.m_p==0) this.m_GameMode=11;
				
		return 0;
	}

	public final int p_Game_Fight_Activity(){
		//FIGHT SCREEN
			//DRAW
				p_Clear(0,0,80);
				this.m_Started=60;
				this.m_g=1;
				// m_g is the score needed to win. Set[1] values 1..4 give 2, 3, 5 and 10, and
				// anything else gives 1.
				if(this.m_Set[1]==1) this.m_g=2;
				if(this.m_Set[1]==2) this.m_g=3;
				if(this.m_Set[1]==3) this.m_g=5;
				if(this.m_Set[1]==4) this.m_g=10;
				this.m_u=0;
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
				if(this.m_Player[this.m_n*50+5]>=this.m_g && this.m_Started==2) this.m_GameMode=16;
				if(this.m_Player[this.m_n*50+5]>=this.m_g){
					this.m_u=1;
					// The winner's image plus 10 is stored at index 12.
					this.m_Player[11+1]=this.m_Player[this.m_n*50+0]+10;
				}
				}

				if(this.m_Refactor==1){//ALIVE PLAYER NUMBER
				this.m_d=0;
				for(this.m_n=1;this.m_n<=9;this.m_n=this.m_n+1){
					if(this.m_Player[this.m_n*50+1]==1) this.m_d=this.m_d+1;
				}
				
				if(this.m_d==0) this.m_GameMode=15;
				
				
				this.m_c=0;
				if(this.m_Set[9]==1) this.m_c=1;
				if(this.m_Set[9]==2){
					this.m_c=this.m_d+1;
					if(this.m_c<3) this.m_c=3;
				}
				// Set[9] picks how many extra players to add. The next two lines keep the total
				// between 2 and 16.
				if(this.m_Set[9]==3) this.m_c=(int)bb_random.g_Rnd2(12.0F,16.0F);
				if(this.m_c+this.m_d>16) this.m_c=16-this.m_d;
				if(this.m_c+this.m_d<2) this.m_c=1;
				
					this.m_d=0;
					for(this.m_n=0+10;this.m_n<=32;this.m_n=this.m_n+1){
					// Repeats until it draws an image from 1..15 that no active player in slots
					// 1..10 uses.
					do{
						this.m_t=(int)bb_random.g_Rnd2(1.0F,15.9F);
						for(this.m_e=0+1;this.m_e<=10;this.m_e=this.m_e+1){
							if(this.m_Player[this.m_e*50+0]==this.m_t && this.m_Player[this.m_e*50+1]==1) this.m_t=0;
						}
					}while(!(this.m_t>0));
					
					this.m_Player[this.m_n*50+0]=this.m_t;
					this.m_Player[this.m_n*50+1]=0;
					if(this.m_d<this.m_c){
						this.m_Player[this.m_n*50+1]=1;
						this.m_d=this.m_d+1;
					}
					}
					
					this.m_Refactor=0;
				}
				
				
				
				
				
				
							
				// m_d shrinks to 0 as the timer reaches 45, sliding the halves and labels into
				// place. At timer 2, m_d=43, an offset of 688 pixels.
				this.m_d=bb_math.g_Abs(45-this.m_Player[0+10]);

				//DRAW MIDDLE LINE
				this.m_x=0;
				this.m_x=this.m_x-this.m_d*16;
				p_SetCol(255,128,0,0.4F);
				p_Rect((float)this.m_x,0.0F,bb_.g_jscrw,bb_.g_jscrh/2.0F);
				this.m_x=0;
				this.m_x=this.m_x+this.m_d*16;
				p_SetCol(0,128,255,0.4F);
				p_Rect((float)this.m_x,bb_.g_jscrh/2.0F,bb_.g_jscrw,bb_.g_jscrh/2.0F);
				
				
				this.m_y=(int)(96-this.m_d*8);
				
				
				
				//DRAW ROUND
				p_ResetDraw();
				p_SetSize(2.0F,-3717.0F);
				if(this.m_u==0) p_Text(bb_.g_jscrw/2.0F,(float)this.m_y,"Round "+String.valueOf(this.m_Player[11]),1.0F,1.0F);
				if(this.m_u==1) p_Text(bb_.g_jscrw/2.0F,(float)this.m_y,"Winner",1.0F,1.0F);

				
				//DRAW NUMBER OF PLAYERS
				this.m_c=0;
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
					if(this.m_Player[this.m_n*50+1]==1) this.m_c=this.m_c+1;
				}	
				p_ResetDraw();

				this.m_w=(int)((bb_.g_jscrw-(16+80))/this.m_c);
				this.m_b=0;
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
					if(this.m_Player[this.m_n*50+1]==1){
					this.m_b=this.m_b+1;
					
					this.m_x=(int)(bb_.g_jscrw/2.0F-(this.m_c+1)*(this.m_w/2)+this.m_b*this.m_w);
					this.m_y=(int)(bb_.g_jscrh/2.0F-32+this.m_d*12);
					p_SetSize(2.0F,-3717.0F);
					if(this.m_w<16*6) p_SetSize(1.0F,-3717.0F);
					p_DrawImg(10+this.m_Player[this.m_n*50+0],this.m_x,this.m_y,0.0F);
					
					if(this.m_g==10){
						p_SetSize(2.0F,-3717.0F);
						p_Text(this.m_x,this.m_y+64,String.valueOf(this.m_Player[this.m_n*50+5]),1.0F,1.0F);
					}
					if(this.m_g<10){
						p_SetSize(1.0F,-3717.0F);
						for(this.m_m=1;this.m_m<=this.m_g;this.m_m=this.m_m+1){
							if(this.m_Player[this.m_n*50+5]>=this.m_m) p_DrawImg(2,this.m_x,this.m_y+32+2+32*this.m_m,20.0F);
							if(this.m_Player[this.m_n*50+5]<this.m_m) p_DrawImg(2,this.m_x,this.m_y+32+2+32*this.m_m,21.0F);
						}
					}
					
					}
				}
				
				

				
				//TIMER
				if(this.m_Player[0+10]!=11*4+1){
					this.m_Player[0+10]=this.m_Player[0+10]+1;
					this.m_StartTick=0;
				}
				// Sound and save happen only on tick 2. The round number also rises on that tick.
				if(this.m_Player[0+10]==2){
					p_PlaySFX(2,1.0F,1.0F,0.0F);
					p_Save();
				}
				if(this.m_Player[0+10]==11*4+1){
					this.m_StartTick=this.m_StartTick+1;
					if(this.m_StartTick>1*4*40) this.m_Player[0+10]=11*4+2;
					if(p_PlayKeyAll(0xa,1)!=0  || p_PlayKeyAll(0xb,1)!=0) this.m_Player[0+10]=11*4+2;
				//RESTART
					for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
					this.m_Player[this.m_n*50+3]=1;
					this.m_Player[this.m_n*50+4]=1;
					for(this.m_m=1;this.m_m<=9;this.m_m=this.m_m+1){
						this.m_Player[this.m_n*50+(this.m_m+10)]=0;
					}}
					
					
					
				}
				
				if(this.m_Player[0+10]>90) this.m_GameMode=12;
				
				if(this.m_Player[0+10]==2) this.m_Player[11]=this.m_Player[11]+1;
				
				
				for(this.m_n=1;this.m_n<=32;this.m_n=this.m_n+1){
				// With a winner, tick 88 switches to mode 16 before the timer can pass 90.
				if(this.m_Player[this.m_n*50+5]>=this.m_g && this.m_Player[0+10]==88) this.m_GameMode=16;
				if(this.m_Player[this.m_n*50+5]>=this.m_g){
					this.m_u=1;
					this.m_Player[11+1]=this.m_Player[this.m_n*50+0]+10;
				}
				}
		return 0;
	}
}
