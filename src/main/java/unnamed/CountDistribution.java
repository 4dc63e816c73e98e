package unnamed;

public interface CountDistribution {
}
