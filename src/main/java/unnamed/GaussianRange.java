package unnamed;

import javax.xml.bind.annotation.XmlAttribute;
import solvazo.ToolbarPanel;

/**
 * A normally distributed random value.
 */
public class GaussianRange extends RandomRange
{
    @XmlAttribute
    public float spread;
    
    @XmlAttribute
    public float center = .5f;

    /**
     * Create a normally distributed random value between 0 and 1.
     */
    public GaussianRange()
    {
        this(0, 1, .5f, 1);
    }

    /**
     * @param min lower bound (inclusive)
     * @param max upper bound (inclusive)
     * @param center mean, clamped to [min, max]
     * @param spread clamped to [0, 1]; half of it scales the standard deviation relative to the range
     */
    public GaussianRange(final float min, final float max, final float center, final float spread){
        super(min, max);
        this.spread = this.center * .5f;
        this.setCenter(center);
        this.setSpread(spread);
    }

    /** {@inheritDoc} */
    @Override
    public GaussianRange copy(){
        GaussianRange obj = new GaussianRange(this.min, this.max, this.center, this.spread * 2);
        obj.value = value;
        return obj;
    }

    /** {@inheritDoc} */
    @Override
    public float randomize()
    {
        do
        {
            value = (float) (random.nextGaussian() * spread * (max - min)) + center;
        } while (value < min || value > max);
        return value;
    }

    /** {@inheritDoc} */
    @Override
    public String toString(){
        return ToolbarPanel.xorDecode("") + min + TextTable.decode("") + max
                + ToolbarPanel.xorDecode("") + center + TextTable.decode("") + spread;
    }

    /**
     * Set the spread; it is clamped to [0, 1] and stored halved.
     * @param spread the spread
     */
    public void setSpread(final float spread){
        this.spread = MathUtil2.clampFloat(spread, 0f, 1f) * .5f;
    }

    /**
     * @return the stored (halved) spread
     */
    public float getSpread()
    {
        return spread;
    }

    public float getCenter()
    {
        return center;
    }

    public void setCenter(final float center)
    {
        this.center = MathUtil2.clampFloat(center, min, max);
    }
    
}
