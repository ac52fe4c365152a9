/*
 * Static helpers for a MIDP game. They split newline-separated text into line arrays, optionally
 * moving icon numbers into BSCanvas.imgHELP, and draw random numbers. They treat object arrays as
 * fixed-size lists, using null to mark free slots. They load PNG resources, patching the palette
 * if asked, and build horizontally mirrored images. The mirroring path in create writes through
 * the shared static fields data, dataptr and crcfrom, which writeInt and calc_crc continue from,
 * with the CRC table filled once by the static initializer.
 */
package BS;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

public class Tools  {
	static public Random rnd = new Random(System.currentTimeMillis());

	static public final int Sprite_Trans_Mirror=2;//flip H
	static public final byte NO_ROT=0; //normal
    static public final byte X_ROT=1; //mirroir en X
    static public final byte Y_ROT=2; //mirroir en Y
    static public final byte XY_ROT=3; //mirroir en X et Y
    static public final byte CW_ROT=4; //90 degrees CW rotation
    static public final byte CCW_ROT=5; //90 degrees CCW rotation



	/**
	 * CountLine gives newlines plus one, but the loop fills one entry fewer. For "ab\r\ncd\r\n" it
	 * counts 3, stores "ab" and "cd", and leaves tab[i][2] null. The end index drops the newline
	 * and the character before it.
	 */
	static public void  initTabTxt(String[][] tab, String[][] TXT,int index,boolean haveicon,int i)
		{
		tab[i]=new String[CountLine(TXT[i][index])];
		BSCanvas.imgHELP[i]=new int[CountLine(TXT[i][index])];
		int begin_index=0;

		for (int j=0;j<tab[i].length-1;j++)
			{
			int end_index=TXT[i][index].indexOf("\n",begin_index)-1;
			String temp=TXT[i][index].substring(begin_index,end_index);
			if (haveicon==true)
			{
			// a line starting with '<' carries an icon number at positions 4-5
			if(temp.length()!=0 && temp.charAt(0)=='<')
    				{
    					BSCanvas.imgHELP[i][j]=Integer.parseInt(temp.substring(4,6));
    					temp=temp.substring(7);
    				}
    			else
    				BSCanvas.imgHELP[i][j]=0;
			};
			tab[i][j]=temp;
			begin_index=TXT[i][index].indexOf("\n",begin_index)+1;
			}

		}

	/**
	 * Has the same slicing rule as the overload above, with dest sized by the caller, and no icon
	 * handling.
	 */
	static public void  initTabTxt(String source,String[] dest)
		{
		int begin_index=0;

		for (int j=0;j<dest.length-1;j++)
			{
			int end_index=source.indexOf("\n",begin_index)-1;
			String temp=source.substring(begin_index,end_index);
			dest[j]=temp;
			begin_index=source.indexOf("\n",begin_index)+1;
			}

		}

	static public int CountLine(String text)
		{
		int num=+1;
		for (int i=0;i<text.length();i++)
			{
			if (text.charAt(i)=='\n')
				num=num+1;
			}
		return num;
		}

	/**
	 * The remainder lies in -(bound-1)..bound-1, so abs maps it into 0..bound-1. For example,
	 * -17%6 is -5, which becomes 5.
	 */
	static public int alleat(int bound)
		{
		return Math.abs(rnd.nextInt()%bound);
		}


	/**
	 * Shifts later elements left over indice and frees the last slot with null.
	 */
	static public void suppresse(int indice, Object[] o)
		{
		for(int i=indice;i<o.length-1;i++)
		  	o[i]=o[i+1];
		o[o.length-1]=null;
		}


	/**
	 * Fills the first null slot and returns false when the array has none.
	 */
	static public boolean addElement(Object[] o,Object element)
		{
		for(int i=0;i<o.length;i++)
			{
			if (o[i]==null)
				{
				o[i]=element;
				return true;
				}
			}
		return false;
		}

	/**
	 * Shifts entries at pos and after one step right, so the last element is overwritten, then
	 * stores element at pos. It returns false in every case.
	 */
	static public boolean addElement(Object[] o,Object element,int pos)
		{
		for(int i=o.length-1;i>pos;i--)
				if (o[i-1]!=null)
	   				o[i]=o[i-1];
		o[pos]=element;
		return false;
		}





	/**
	 * Rotates left within the occupied part. With [A,B,null], removal gives [B,null,null], and A
	 * goes into the first free slot, giving [B,A,null].
	 */
	static public void rot_gauche(Object[] tab)
		{
		Object tampon;


  		tampon=tab[0];
		suppresse(0,tab);
  		Tools.addElement(tab,tampon);

		}


static public final Image createImage(String strImg,int idPal) throws IOException{
         InputStream is = null;
         Image img = null;
        int i = 0;
        byte dataPNG[];
        byte[] pal=null;
        int n=0;
	  try{
	 is = Runtime.getRuntime().getClass().getResourceAsStream(strImg);
	 dataPNG = new byte[is.available()];
	    n=is.read(dataPNG);
	    is.close();
	    is = null;

 	// The new palette is written over the bytes right after the "PLTE" tag. Any failure prints the
 	// resource name and leaves img null.
 	if (idPal!=-1){
		pal=Manage_palette.getPalette(idPal,BSCanvas.offsetPalStory,Manage_palette.dataPaletteStory);
		i=-1;

		// find the PLTE chunk and overwrite its palette
		for (n=0;n<dataPNG.length;n++){
			if (dataPNG[n]=='P' && dataPNG[n+1]=='L' && dataPNG[n+2]=='T' && dataPNG[n+3]=='E'){
				i=n+4;
				break;
			}
		}
		if (i!=-1) System.arraycopy(pal,0,dataPNG,i,pal.length);
		}

        img = Image.createImage(dataPNG, 0, dataPNG.length);
         } catch (Exception e) {
        System.out.println("error load "+strImg+" "+idPal);
}
		dataPNG=null;
		 pal=null;
    	System.gc();
    	return img;
	}

static public final Image createImageFont(String strImg,int idPal) throws IOException{
         InputStream is = null;
         Image img = null;
        byte dataPNG[];
        byte[] pal=null;
	  try{
	 is = Runtime.getRuntime().getClass().getResourceAsStream(strImg);
	 dataPNG = new byte[is.available()];
	    is.read(dataPNG);
	    is.close();
	    is = null;

         } catch (Exception e) {e.printStackTrace();
         }
		dataPNG=null;
		 pal=null;
    	System.gc();
    	return img;



	}


static byte[] PNG_header={(byte)0x89,'P','N','G',13,10,26,10,0,0,0,13,'I','H','D','R',0,0,0,0,0,0,0,0,8,3,0,0,0};
static byte[] PNG_End={0,0,0,0,'I','E','N','D',(byte)0xae,'B','`',(byte)0x82};
	public static Image create(Image source, byte[] idata) {
		int width=source.getWidth();
		int height=source.getHeight();
		int imgStart=0;
		pngsize=idata.length;
		data=new byte[pngsize];

		// Each row is one filter byte plus one byte per pixel, assuming 8-bit indexed data. Source
		// is used only for its size.
		int compsize=(width+1)*height;
		int IDAT=0;
		//look for IDAT
		for(IDAT=0;IDAT<idata.length;IDAT++){
			if(idata[IDAT]=='I'&&
			   idata[IDAT+1]=='D'&&
   			   idata[IDAT+2]=='A'&&
   			   idata[IDAT+3]=='T')
			   	break;
		}
		IDAT+=4;

		dataptr=0;
		//Write the Header all before IDAT
		while(dataptr<IDAT){
			data[dataptr]=idata[dataptr];
			dataptr++;
		}
		// The chunk CRC covers the type tag and the data, so it starts at the "IDAT" tag, 4 bytes
		// before dataptr.
		crcfrom=dataptr-4;
		// idata is expected to hold a stored block too. A 2-byte zlib header, a 5-byte block
		// header and row 0's filter byte make 8, so imgStart is row 0's first pixel.
		imgStart=dataptr+8;

		// These writes form a zlib header, a final stored deflate block, its length as
		// little-endian bytes and the length's one's complement.
		data[dataptr++]=(byte)0x78;//compression method
		data[dataptr++]=(byte)0xda;//flags
		data[dataptr++]=(byte)0x01;//stored block
		data[dataptr++]=(byte)((compsize) & 0xff);//size no compression
		data[dataptr++]=(byte)((compsize>>>8) & 0xff);//size no compression
		data[dataptr  ]=(byte)(~data[dataptr-2]);//complement
		dataptr++;
		data[dataptr  ]=(byte)(~data[dataptr-2]);//complement
		dataptr++;
		int adlerstart=dataptr;
		// copy each row mirrored, with a filter byte in front
		int i,y;
		int x=0;

		for (y=0; y<height; y++) {
		   // Rows are width+1 bytes apart, so this is row y's last pixel. For width 4 and y 1,
		   // that is imgStart+8. Copying it backwards mirrors the row.
		   i=((y+1)*(width)-1)+imgStart+y;
		   data[dataptr++]=0;
		   for (x=0;x<width;x++)
		      	data[dataptr++]=idata[i--];
		}

		//write adler checksum
		int adler1=1;
		int adler2=0;
		// Adler-32 over the uncompressed rows, modulo 65521, is written big-endian as the zlib
		// trailer.
		for (i=0;i<compsize;i++){
			adler1+=data[adlerstart+i]&0xff;
			adler2+=adler1;
			adler1%=65521;
			adler2%=65521;
		}
		writeInt(((adler2<<16)|(adler1)));
		//Write CRC for data
		writeInt(calc_crc(data,crcfrom,dataptr-crcfrom));
		// Write END
		for (i=0;i<PNG_End.length;i++)
			data[dataptr++]=PNG_End[i];

        // The output is idata's size because it keeps the input's layout.
        Image temp=Image.createImage(data,0,dataptr);
        data=null;
		return temp;
		}

	static Image create(Image source, String sSource) {
		   InputStream is;
		   byte idata[]=new byte[0];
		   		try {
		        is = Runtime.getRuntime().getClass().getResourceAsStream(sSource);
		        idata = new byte[is.available()];
		        is.read(idata);
		        is.close();
				is = null;
		    } catch (Exception e) {

		   	}
		   	// If loading fails, idata stays empty.
		   	return create(source, idata);
		}

	static byte[] data;
	static int dataptr=0;
	static int crcfrom=0;
	static int pngsize=0;


	/**
	 * Writes the low 32 bits big-endian, as PNG chunk fields require.
	 */
	static void writeInt(long crc){
        data[dataptr++]=(byte)((crc>>>24)& 0xff);
        data[dataptr++]=(byte)((crc>>>16)& 0xff);
        data[dataptr++]=(byte)((crc>>>8)& 0xff);
        data[dataptr++]=(byte)((crc)& 0xff);
	}

    static int[] crc_table;
	   static {
		// Builds the CRC-32 table for the reflected polynomial 0xEDB88320 by shifting each byte
		// value 8 times.
		crc_table=new int[256];
		int c;
		for (int n=0; n<256; n++){
			c=n;
			int k=8;
			while(--k>=0){
				if ((c&1)!=0)
					c=0xedb88320^(c>>>1);
				else
               c>>>=1;
			}
			crc_table[n]=c;
		}
		test="";
	   }
	   public static String test;

	static long calc_crc(byte[] buf,int off,int len){
		// The register starts at all ones and is inverted at the end. It is masked to an unsigned
		// 32-bit value.
		int c=~0;
        while(--len>=0){
			c=crc_table[(c^buf[off++])&0xff]^(c>>>8);
		}
		c=~c;
		return (c&0xffffffffL);
	}
}
