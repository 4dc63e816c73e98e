package unnamed;

public interface ProposalSelector {

	/**
	 * Selects a pair from the given proposals.
	 * 
	 * @param proposals
	 *           the proposals to choose from
	 * @return the selected pair
	 */
	public abstract ValuePair select(ItemList3 proposals);

}
