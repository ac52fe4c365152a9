/*
 * Holds one spot on the scene: its type, its coordinates, and the character or employee placed
 * there, with an occupied flag that starts false.
 */
package BS;

public class Place {

    public int type;
    public int pos_x;
    public int pos_y;
    public Personage perso;
    public boolean bIsOcuped;
    public Employes emp;

    public Place() {
    }

    public Place(int _type, int _pos_x, int _pos_y, boolean _isBack) {
        type = _type;
        pos_x = _pos_x;
        pos_y = _pos_y;
        perso = null;
        bIsOcuped = false;
    }
}
