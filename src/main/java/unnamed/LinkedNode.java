/*
 * Node of a doubly linked chain, with getters and setters for both neighbours.
 */
package unnamed;

public interface LinkedNode {
    LinkedNode getNext();

    void setNext(LinkedNode next);

    void setPrevious(LinkedNode previous);

    LinkedNode getPrevious();
}
