/*
 * Salon employees placed on an isometric grid; each holds grid coordinates, screen coordinates
 * derived from them and a link to the Place it serves. The constructor binds cutters and
 * shampooers to the matching Place in Level.place[5] or Level.place[4], so Level.place and
 * Level.init_x/init_y must be set before employees are built. update_Employe is the per-tick step:
 * it sends idle employees to occupied places whose perso still awaits their service and advances
 * the frames of busy ones. paint_with_anime then draws each employee from the Resolution sprite
 * table.
 */
package BS;

import javax.microedition.lcdui.Graphics;

public class  Employes{

/**
 * Grid coordinates. The screen position is derived from them and must be recomputed whenever they
 * change.
 */
public int pos_x,pos_y;
public int type;
public int pos_x_screen,pos_y_screen;
/**
 * False means idle: the employee is drawn in the generic pose and can be assigned in
 * update_Employe.
 */
public boolean bIsInAction=false;
public Place place;
/**
 * Overlay frame index, which cycles from 0 to 4 while the employee is in action.
 */
public int iAnimation=0  ;

public  static final int CUT = 0;
public  static final int SHAMP = 2;
public  static final int CAISSE = 3;


public static int [][] TYPE_EMPLOYER_BASE= 
{
{1,1,1},
	{1,1,1},
	{1,1,1},
	{1,2,1},
	{1,2,1},
	{1,2,1},
	{1,2,1},
	{1,2,2},
	{1,2,2},
	{1,3,2},
	{1,3,2},
	{1,3,2},
	{1,4,2},
	{1,4,2},
	{1,4,2}	
};	

/**
 * Shared pool of ten slots. update_Employe skips null slots in whatever array it is given.
 */
public static Employes [] emp= new Employes[10] ;

public Employes()
{
}

public Employes(int _type,int _pos_x,int _pos_y,boolean _bIsInAction )

{
	type=_type ;
	pos_x= _pos_x	;
	pos_y=_pos_y;
	bIsInAction=_bIsInAction;
	
	// Isometric projection: each grid step moves 20 pixels sideways and 10 pixels down. For
	// pos_x=2 and pos_y=3 this gives init_x+20 and init_y+50.
	pos_x_screen=Level.init_x+20*this.pos_y-20*this.pos_x;
	pos_y_screen=Level.init_y+10*this.pos_y+10*this.pos_x;
	
	switch(type)
	{
		case CUT :
		// Binds to the place on the same grid cell and sets the back reference place.emp. Any
		// other type, CAISSE included, gets no place.
		for(int i=0;i<Level.place[5].length;i++)
		{
			if((Level.place[5][i]!=null)&&(Level.place[5][i].pos_x==pos_x)&&(Level.place[5][i].pos_y==pos_y))
				{
					place=Level.place[5][i];
					Level.place[5][i].emp=this;
					}
			
		}
		break;
		case SHAMP :
				for(int i=0;i<Level.place[4].length;i++)
		{
			if((Level.place[4][i]!=null)&&(Level.place[4][i].pos_x==pos_x)&&(Level.place[4][i].pos_y==pos_y))
				{
					place=Level.place[4][i];
					Level.place[4][i].emp=this;
					}
		}
		break;
	  
	  default :
	  break;
	}


}



public void paintEmployer(Graphics g , int tile)

{
	
	paint_with_anime(g , tile) ;
	
}
public void paint_with_anime(Graphics g , int tile)
{
	 int offset_x=15 ; 
	 int offset_y=15 ; 
	 
	 // Idle employees take the frame rectangle from row 3 but column 6 from their own type row.
	 // They shift 15 pixels left when tile>1 and 15 pixels right otherwise.
	 if (!bIsInAction)
	 {
		  DrawManager.DrawRegion(Resolution.COOR_EMPLOYER_WITH_ANIME[type][6], Resolution.COOR_EMPLOYER_WITH_ANIME[3][0], Resolution.COOR_EMPLOYER_WITH_ANIME[3][1], Resolution.COOR_EMPLOYER_WITH_ANIME[3][2], Resolution.COOR_EMPLOYER_WITH_ANIME[3][3],(tile>0)?0:2 , pos_x_screen-( tile>1? 1:-1)*offset_x, pos_y_screen-offset_y, 33,  g);
	 }
	 else
	 {
		 	  // In action, the base frame and its offsets (columns 4 and 5) come from the
		 	  // employee's type row. The x offset is mirrored by the same tile test.
		 	  DrawManager.DrawRegion(Resolution.COOR_EMPLOYER_WITH_ANIME[type][6], Resolution.COOR_EMPLOYER_WITH_ANIME[type][0], Resolution.COOR_EMPLOYER_WITH_ANIME[type][1], Resolution.COOR_EMPLOYER_WITH_ANIME[type][2], Resolution.COOR_EMPLOYER_WITH_ANIME[type][3],(tile>0)?0:2 , pos_x_screen+( tile>1? 1:-1)*Resolution.COOR_EMPLOYER_WITH_ANIME[type][4], pos_y_screen+Resolution.COOR_EMPLOYER_WITH_ANIME[type][5], 33,  g);
			  // Overlay rows start at 4, with five frames per type, so type 2 at frame 3 uses row
			  // 4+10+3=17. CAISSE draws no overlay.
			  if(type!=CAISSE)
			  DrawManager.DrawRegion(Resolution.COOR_EMPLOYER_WITH_ANIME[4+type*5+ iAnimation][6], Resolution.COOR_EMPLOYER_WITH_ANIME[4+type*5+iAnimation][0], Resolution.COOR_EMPLOYER_WITH_ANIME[4+type*5+iAnimation][1], Resolution.COOR_EMPLOYER_WITH_ANIME[4+type*5+iAnimation][2], Resolution.COOR_EMPLOYER_WITH_ANIME[4+type*5+iAnimation][3],(tile>0)?0:2 , pos_x_screen+( tile>1? 1:-1)*Resolution.COOR_EMPLOYER_WITH_ANIME[4+type*5+iAnimation][4], pos_y_screen+Resolution.COOR_EMPLOYER_WITH_ANIME[4+type*5+iAnimation][5], 33,  g);
			  
	 }
	 
	 
			
			
}



public static void update_Employe(Employes[] emp)
{
	for(int i=0;i<emp.length;i++)
	{
		if(emp[i]!=null)
		{
			if(emp[i].bIsInAction==false)
			{
					switch (emp[i].type)
					{
						
						case CUT:
						// Type 1 shares the cutter search. It matches a place only when the
						// place's perso has act 5 and is not finished, and the place has no
						// employee or already has this one.
						case 1 : 
										for(int j=0;j<Level.place[5].length;j++)
										{
											if((Level.place[5][j]!=null)&&(Level.place[5][j].bIsOcuped==true)&&(Level.place[5][j].perso.bActionFinish==false)&&(Level.place[5][j].perso.act==5))
											{
												
												
												if ((Level.place[5][j].emp == null) ||(Level.place[5][j].emp ==emp[i])) 
												{
													// Clearing the old link first keeps one place per
													// employee and one employee per place.
													if (emp[i].place != null) {
														emp[i].place.emp = null;
														emp[i].place = null;
													}
												
													emp[i].place=Level.place[5][j];
													Level.place[5][j].emp=emp[i];
													
													emp[i].pos_x=Level.place[5][j].pos_x ;
													emp[i].pos_y=Level.place[5][j].pos_y ;
													
													emp[i].pos_x_screen=Level.init_x+20*emp[i].pos_y-20*emp[i].pos_x;
													emp[i].pos_y_screen=Level.init_y+10*emp[i].pos_y+10*emp[i].pos_x;
													
													
													
													emp[i].bIsInAction=true;
													// The employee's type becomes the place's type minus
													// 6, so the sprite drawn follows the station.
													emp[i].type=	Level.place[5][j].type -6;
												}
											}
										}	
										break;
										
									
											
					
			
						// Same search over shampoo places with act 4, except that the employee
						// keeps its type.
						case SHAMP:for(int j=0;j<Level.place[4].length;j++)
										{
											if((Level.place[4][j]!=null)&&(Level.place[4][j].bIsOcuped==true)&&(Level.place[4][j].perso.bActionFinish==false)&&(Level.place[4][j].perso.act==4))
											{
												
												if ((Level.place[4][j].emp == null) ||(Level.place[4][j].emp ==emp[i])) 
												{
													if (emp[i].place != null) {
														emp[i].place.emp = null;
														emp[i].place = null;
													}
												
													emp[i].place=Level.place[4][j];
													Level.place[4][j].emp=emp[i];
													
													emp[i].pos_x=Level.place[4][j].pos_x ;
													emp[i].pos_y=Level.place[4][j].pos_y ;
													
													emp[i].pos_x_screen=Level.init_x+20*emp[i].pos_y-20*emp[i].pos_x;
													emp[i].pos_y_screen=Level.init_y+10*emp[i].pos_y+10*emp[i].pos_x;
													
													
													
													emp[i].bIsInAction=true;
												}
											}
										}
										break;

					}// end switch
			}// end bIsInAction==false
		else//anime
		{
			// Busy employees step their frame on every other global tick and wrap after five
			// frames, matching the five overlay rows per type.
			if(Game.iAnimation%2==0)
				emp[i].iAnimation=(emp[i].iAnimation+ 1) %5;
		}

		}//end if(emp[i]!=null)
	}//end for(int i=0;i<emp.length;i++)
}				

}
