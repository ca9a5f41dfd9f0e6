/*
 * Returns the holder's own label when one is set, otherwise the temperature value of the
 * LabelDefaults instance given to the constructor.
 */
package app.label;

public class LabelHolder {
    public final LabelDefaults defaults;
    public String label;
    public int count;
    
    public String getLabel(){
        if(label != null){
            return label;
        } else {
            return defaults.temperature;
        }
    }
    
    public LabelHolder(LabelDefaults defaults){
        this.defaults = defaults;
    }
}
