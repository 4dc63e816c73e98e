package unnamed;

/**
 * 实现 {@link ArrayProvider} 接口，提供具体实现
 */

public final class ArrayFactory implements ArrayProvider {
    /**
     * 返回三个分区：两个固定分区，以及一个按 2 * partitionCount 创建的分区
     * @param partitionCount 分区个数
     */
    @Override
    public Triplet[] getPartitions(int partitionCount) {
		return new Triplet[] {Triplet.ORIGIN, Triplet.TWO, new Triplet(partitionCount * 2, 1)};
	}
}
