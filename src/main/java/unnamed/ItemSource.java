package unnamed;

public interface ItemSource extends Named {

	MatrixTransform getModel();
}
