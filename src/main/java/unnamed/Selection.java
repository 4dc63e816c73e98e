package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import solvazo.photo.ImageColorConverter;

/**
 * A selection of {@link AaContainer}s from a {@link ExpressionBuilder}.
 */
public abstract class Selection {
    
    /**
     * Makes all {@link AaContainer}s <em>not</em> contained by the source part of this selction, and clears all that were contained.
     * @returns This selection.
     */
    public Selection complement() {
        int capacity = MathUtil2.maxInt( 0, source.getCount() - elements.size() );
        Set<AaContainer> newList = new HashSet<AaContainer> ( capacity );
        
        for ( AaContainer aa : source.getAll() )
            if ( !elements.contains( aa ) )
                newList.add( aa );
        
        elements = newList;
        return this;
    }

    /**
     * Subtracts the elements of another selection from this selection.
     * @param select The selection to subtract.
     * @returns This selection.
     */
    public Selection subtract ( Selection select ) {
        checkSource( select.getSource() );
        elements.removeAll( select.getElements() );
        return this;
    }
    
    /** The {@link ExpressionBuilder} selections. */
    public ExpressionBuilder source;
    
    public void setSource ( ExpressionBuilder source ) {
        this.source = source;
        clear();
    }
    
    public void checkSource(ExpressionBuilder source) {
        if (!(source == this.source))
            throw new IllegalArgumentException( ImageColorConverter.reverseXorText( "" ) );
    }
    
    public Selection(ExpressionBuilder source) {
        this.source = source;
        elements = new HashSet<AaContainer>();
    }
    
    /**
     * Union-adds another selection to this selection.
     * @param select The selection to add.
     * @returns This selection.
     */
    public Selection union (Selection select ) {
        checkSource( select.getSource() );
        elements.addAll( select.getElements() );
        return this;
    }
    
    public Selection clear() {
        elements.clear();
        return this;
    }
    
    public abstract Selection copy();
    
    public int size() {
        return elements.size();
    }
    
    public ExpressionBuilder getSource() {
        return source;
    }
    
    public Set<AaContainer> elements;

    public Collection<AaContainer> getElements() {
        return elements;
    }
    
    /**
     * Unions the elements of a {@link Collection} of {@link Vector3}s to this selection's elements.
     * @param vectors The points to add.
     * @returns This selection.
     */
    public Selection addAll( Collection<? extends Vector3> vectors ) {
        for ( Vector3 vector : vectors )
            elements.add( source.getContainer( vector ) );
        
        return this;
    }
}
