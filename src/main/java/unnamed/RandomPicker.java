package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

/**
 * Class for picking random items from a list.
 *
 * @param <T> type to pick
 */
public class RandomPicker<T> implements Iterable<T>
{
    /** selected item */
    public T current;

    /** current selection index */
    public int index = -1;

    /** random number generator */
    public Random random = new Random();

    /** list of items to choose from */
    public ArrayList<T> items;

    public int size(){
        return items.size();
    }

    /** {@inheritDoc} */
    public Iterator<T> iterator()
    {
        return items.iterator();
    }

    public void clear(){
        items.clear();
    }

    /** whether the list holds the given item */
    public boolean contains(T o)
    {
        return items.contains(o);
    }

    public RandomPicker(T... objs) {
        items = new ArrayList<T>(objs.length);
        for (int i = 0; i < objs.length; i++)
        {
            items.add(objs[i]);
        }

        if (items.size() > 0)
        {
            pickRandom();
        }
    }

    public RandomPicker(final Collection<T> objs)
    {
        items = new ArrayList<T>(objs);
        if (items.size() > 0)
        {
            pickRandom();
        }
    }

    /**
     * Decode a scrambled text: walking from the end, characters are XORed
     * alternately with two keys.
     * @param o the scrambled text
     * @return the decoded text
     */
    public static String decodeText(Object o) {
        int i = (4 << 4 ^ 3);
        char[] s;
        String a = (String) o;

        o = a;
        final int len = a.length();
        s = new char[len];
        int secondKey = (4 << 4 ^ (2 ^ 5));
        int ind = len;
        ind--;
        int firstKey = ((3 ^ 5) << 4 ^ (2 << 2 ^ 3));
        while (ind >= 0) {
            char c = a.charAt(ind);
            s[ind--] = (char) (c ^ firstKey);
            if (ind < 0) break;
            s[ind] = (char) (a.charAt(ind--) ^ secondKey);
        }
        return new String(s);
    }

    /** new random picker sharing the elements of this one */
    public RandomPicker<T> copy()
    {
        RandomPicker<T> r = new RandomPicker<T>(items);
        r.current = current;
        r.index = index;
        r.random = random;
        return r;
    }

    public boolean add(T o)
    {
        final boolean result = items.add(o);
        if (items.size() == 1)
        {
            pickRandom();
        }
        return result;
    }

    /**
     * choose a random item
     */
    public T pickRandom()
    {
        index = MathUtil2.randomIntBelow(random, items.size());
        current = items.get(index);
        return current;
    }

    /** Access underlying item list.  Beware of sharing list across random pickers! */
    public ArrayList<T> getItems()
    {
        return items;
    }

    /** adds all the given objects to the list */
    public boolean addAll(final Collection<T> os)
    {
        return items.addAll(os);
    }

    /**
     * Get the current object.
     */
    public T getCurrent()
    {
        return current;
    }

    /**
     * Change the current object to one at another index of the list.
     * If the list holds only one item, that item becomes the current object.
     */
    public T pickAnother()
    {
        int size = items.size();
        if (size > 1)
        {
            int i = index;
            while (i == index)
            {
                i = MathUtil2.randomIntBelow(random, size);
            }
            index = i;
        }
        else
        {
            index = 0;
        }
        current = items.get(index);
        return current;
    }

    /**
     * seed random number generator
     * @param l seed
     * @return self for method chaining     */
    public RandomPicker<T> seed(final long l)
    {
        random.setSeed(l);
        return this;
    }

    /** sets random number generator */
    public void setRandom(Random random)
    {
        this.random = random;
    }

}
