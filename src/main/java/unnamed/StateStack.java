/*
 * Builds ExpressionNode trees on a node stack. save marks the current depth as the base of a new
 * scope, and pendingCount counts the nodes pushed above it. commit or a successful finish pops
 * those nodes into a target node and pushes the target in their place. savedLevels holds each
 * enclosing base level, so each save pairs with one rollback, commit or finish; dirty records
 * whether the last finished scope pushed a node.
 */
package unnamed;

import java.util.Stack;

public class StateStack {

	private Stack states = new Stack();
	private Stack savedLevels = new Stack();
	private int depth = 0;
	private int baseLevel = 0;
	private boolean dirty;

	public void rollback(ExpressionNode target) {
		while (depth > baseLevel) {
			ExpressionNode n = pop();
		}
		baseLevel = ((Integer) savedLevels.pop()).intValue();
	}

	public void save(ExpressionNode commitTo) {
		savedLevels.push(new Integer(baseLevel));
		baseLevel = depth;
		commitTo.open();
	}

	public void commit(ExpressionNode target, int numchildren) {
		baseLevel = ((Integer) savedLevels.pop()).intValue();
		// move the given number of children from the stack into the target
		while (numchildren-- > 0) {
			ExpressionNode n = pop();
			n.setParent(target);
			// numchildren is already decremented and nodes come off the top, so with 3 children
			// the top node gets index 2 and the deepest gets index 0.
			target.addChild(n, numchildren);
		}
		target.close();
		push(target);
		dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}

	public ExpressionNode peek() {
		return (ExpressionNode) states.peek();
	}

	public StateStack() {
	}

	public void finish(ExpressionNode commitTo, boolean success) {
		if (success) {
			// The count is taken before the base level is restored, since pendingCount depends on
			// it.
			int n = pendingCount();
			baseLevel = ((Integer) savedLevels.pop()).intValue();
			while (n-- > 0) {
				ExpressionNode child = pop();
				child.setParent(commitTo);
				commitTo.addChild(child, n);
			}
			commitTo.close();
			push(commitTo);
			dirty = true;
		} else {
			// On failure only the base level is restored; nodes pushed in the scope stay on the
			// stack.
			baseLevel = ((Integer) savedLevels.pop()).intValue();
			dirty = false;
		}
	}

	public int pendingCount() {
		return depth - baseLevel;
	}

	public void clear() {
		states.removeAllElements();
		savedLevels.removeAllElements();
		depth = 0;
		baseLevel = 0;
	}

	public ExpressionNode bottom() {
		return (ExpressionNode) states.elementAt(0);
	}

	public void push(ExpressionNode el) {
		states.push(el);
		depth++;
	}

	public ExpressionNode pop() {
		// Popping below the current base closes that scope by restoring the enclosing base level.
		if (--depth < baseLevel) {
			baseLevel = ((Integer) savedLevels.pop()).intValue();
		}
		return (ExpressionNode) states.pop();
	}

}
