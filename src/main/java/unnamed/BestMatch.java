package unnamed;

import java.util.Map;

/** record the best matching 'domain' so far */
public class BestMatch {

    private double  bestScore;
    private final Domain       domain;
    private Map.Entry<Domain,Double> bestEntry;

    public BestMatch(  double[] input  ) {
        this.domain = new ArrayDomain(   input );
    }

    public double getBestScore(){
        return bestScore;
    }

    public Map.Entry<Domain,Double> getBestEntry(){
        return bestEntry;
    }

    public Domain getDomain(){
        return domain;
    }


    /**
     * Offer a new potentially better matching entry.
     * @param candidateScore the candidate score
     * @param candidateEntry entry candidate
     */
    public void offer( double candidateScore, Map.Entry<Domain,Double> candidateEntry ){
        if (candidateScore>bestScore){
            bestScore = candidateScore;
            bestEntry = candidateEntry;
        }
    }

    /** reset the best result to a score of zero */
    public void reset(){
        bestScore = 0.0;
        bestEntry=null;
    }

}
