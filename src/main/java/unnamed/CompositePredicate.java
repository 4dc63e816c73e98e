/*
 * Builds a ValidatorChain from Processors and answers accepts by calling the inherited matchesAny
 * with true. Each factory overload gathers its arguments into one list, in order, and passes it to
 * the Iterable overload, which calls the constructor. ValidatorChain does the storing and
 * matching.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solvazo.ToolbarPanel;

/**
 * @see ValidatorChain
 */
public class CompositePredicate<T> extends ValidatorChain<T> {

    /**
     * Wraps the array with Arrays.asList, which gives a fixed-size list backed by that array
     * rather than a copy.
     */
    @MethodAnnotation
    public static <T> CompositePredicate<T> of(final Processor<? super T>... aValidatorArray) {
        return CompositePredicate.<T>of(Arrays.asList(aValidatorArray));
    }

    /**
     * These fixed-arity overloads need no generic array at the call site, so calls to them raise
     * no unchecked generic-array warning. The first parameter is Processor<T>, so T is taken from
     * it, while later ones may accept any supertype of T.
     */
    @MethodAnnotation
    public static <T> CompositePredicate<T> of(final Processor<T> aValidator0,
                                               final Processor<? super T> aValidator1) {

        // Each call builds a fresh ArrayList, so no two predicates share a list. Null arguments
        // are kept as elements, since ArrayList accepts null.
        final List<Processor<? super T>> theValidatorList = new ArrayList<Processor<? super T>>();

        theValidatorList.add(aValidator0);
        theValidatorList.add(aValidator1);

        return of(theValidatorList);
    }

    /**
     * Same pattern for four validators: elements are added in parameter order, so aValidator0 is
     * first.
     */
    @MethodAnnotation
    public static <T> CompositePredicate<T> of(final Processor<T> aValidator0,
                                               final Processor<? super T> aValidator1,
                                               final Processor<? super T> aValidator2,
                                               final Processor<? super T> aValidator3) {

        final List<Processor<? super T>> theValidatorList = new ArrayList<Processor<? super T>>();

        theValidatorList.add(aValidator0);
        theValidatorList.add(aValidator1);
        theValidatorList.add(aValidator2);
        theValidatorList.add(aValidator3);

        return of(theValidatorList);
    }

    @MethodAnnotation
    public static <T> CompositePredicate<T> of(final Processor<T> aValidator0,
                                               final Processor<? super T> aValidator1,
                                               final Processor<? super T> aValidator2,
                                               final Processor<? super T> aValidator3,
                                               final Processor<? super T> aValidator4) {

        final List<Processor<? super T>> theValidatorList = new ArrayList<Processor<? super T>>();

        theValidatorList.add(aValidator0);
        theValidatorList.add(aValidator1);
        theValidatorList.add(aValidator2);
        theValidatorList.add(aValidator3);
        theValidatorList.add(aValidator4);

        return of(theValidatorList);
    }

    @MethodAnnotation
    public static <T> CompositePredicate<T> of(final Processor<T> aValidator0,
                                               final Processor<? super T> aValidator1,
                                               final Processor<? super T> aValidator2,
                                               final Processor<? super T> aValidator3,
                                               final Processor<? super T> aValidator4,
                                               final Processor<? super T> aValidator5) {

        final List<Processor<? super T>> theValidatorList = new ArrayList<Processor<? super T>>();

        theValidatorList.add(aValidator0);
        theValidatorList.add(aValidator1);
        theValidatorList.add(aValidator2);
        theValidatorList.add(aValidator3);
        theValidatorList.add(aValidator4);
        theValidatorList.add(aValidator5);

        return of(theValidatorList);
    }

    /**
     * The three-validator form sits after the six-validator one; overload resolution picks by
     * argument count, so source order does not matter.
     */
    @MethodAnnotation
    public static <T> CompositePredicate<T> of(final Processor<T> aValidator0,
                                               final Processor<? super T> aValidator1,
                                               final Processor<? super T> aValidator2) {

        final List<Processor<? super T>> theValidatorList = new ArrayList<Processor<? super T>>();

        theValidatorList.add(aValidator0);
        theValidatorList.add(aValidator1);
        theValidatorList.add(aValidator2);

        return of(theValidatorList);
    }

    /**
     * Passes the Iterable to the constructor with no copy made here. Every other of() overload
     * ends at this one.
     */
    @MethodAnnotation
    public static <T> CompositePredicate<T> of(final Iterable<Processor<? super T>> aValidatorList) {
        return new CompositePredicate<T>(aValidatorList);
    }

    public CompositePredicate(final Iterable<Processor<? super T>> aValidatorList) {
        super(aValidatorList);
    }

    /**
     * Delegates to the inherited matchesAny with true as its second argument; the Object parameter
     * lets inputs of any type reach it.
     */
    @Override
    public boolean accepts(final Object anInput) {
        return matchesAny(anInput, true);
    }

    /**
     * Writes the description through the inherited describeWithLabel, passing a label obtained
     * from ToolbarPanel.xorDecode.
     */
    @Override
    public void describeTo(final Description aDescription) {
        describeWithLabel(aDescription, ToolbarPanel.xorDecode(""));
    }
}
