/*
 * Holds a grid of width by height sample points centred on the origin and spaced cellSize apart.
 * Each height is kept both in heights and as the y of the matching vertex. Both arrays are
 * row-major, so point (x, y) sits at y * width + x, which indexOf computes for every accessor.
 * Queries map a world x/z back into grid space to interpolate a height or ray-test the two
 * triangles of a cell. The triangulate and addSkirt methods feed the same cell split into an
 * ExpressionBuilder, optionally closing the surface with walls and a floor.
 */
package unnamed;

public class HeightMesh {

    /**
     * vertices and heights share indexes; setHeight and setHeights keep vertices[i].y equal to
     * heights[i].
     */
    public Vector3[] vertices;
    public float[] heights;
    public float cellSize;
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    /**
     * Builds a new mesh of the surface plus side walls and a floor at y = skirtHeight, by passing
     * no builder to addSkirt.
     */
    public ExpressionBuilder triangulate(float skirtHeight) {
        return addSkirt(null, skirtHeight);
    }

    public float interpolateHeight(float x, float z) {
        // Converts world x to a fractional grid column: divide by cellSize, then add half the
        // width to undo the centring the constructor applied. Example: width 4, cellSize 2, x = -4
        // gives -2 + 2 = 0, column 0.
        float terrainX = (x / cellSize) + (width * 0.5f);
        float terrainZ = (z / cellSize) + (height * 0.5f);

        // Points outside the grid leave this at 0, so 0 is returned for them.
        float answer = 0;

        // Make sure the x and z values lie within the terrains dimensions
        if (terrainX >= 0 && terrainX < width && terrainZ >= 0 && terrainZ < height) {
            // Calculate which square we are in (four vertices)
            int x1 = (int) terrainX;
            // Clamping keeps the neighbour column inside the grid; on the last column x1 and x2
            // are the same index.
            int x2 = (int) MathUtil2.minFloat(terrainX + 1, width - 1);
            int z1 = (int) terrainZ;
            int z2 = (int) MathUtil2.minFloat(terrainZ + 1, height - 1);

            // Blends the four corner heights of the cell that holds the point, read through
            // heightAt.
            answer = BarycentricInterpolator.interpolate(
                terrainX, terrainZ, x1, z1, x2, z2, heightAt(x1, z1), heightAt(x2, z1), heightAt(x1, z2), heightAt(x2, z2)
            );
        }

        return answer;
    }

    public SearchState findTriangleAt(float x, float z) {
        float terrainX = (x / cellSize) + (width * 0.5f);
        float terrainZ = (z / cellSize) + (height * 0.5f);

        // Returned unchanged when the point lies outside the grid.
        SearchState state = new SearchState();

        // Make sure the x and z values lie within the terrains dimensions
        if (terrainX >= 0 && terrainX < width && terrainZ >= 0 && terrainZ < height) {
            // Calculate which square we are in (four vertices)
            int x1 = (int) terrainX;
            int x2 = (int) MathUtil2.minFloat(terrainX + 1, width - 1);
            int z1 = (int) terrainZ;
            int z2 = (int) MathUtil2.minFloat(terrainZ + 1, height - 1);

            // v1 to v4 go round the cell, so (v1, v2, v4) and (v2, v3, v4) are the same two
            // triangles that triangulate emits for this cell.
            Vector3 v1 = vertexAt(x1, z1);
            Vector3 v2 = vertexAt(x2, z1);
            Vector3 v3 = vertexAt(x2, z2);
            Vector3 v4 = vertexAt(x1, z2);

            // A ray from high above pointing straight down, so it crosses the surface at the given
            // x/z.
            Ray ray = new Ray(new Vector3(x, 10000, z), new Vector3(0, -1, 0));

            RayHitFinder rh = new RayHitFinder(new Scene(v1, v2, v4));
            if (rh.matches(ray)) {
                state = rh.getTarget();
            } else {
                // If the first triangle is missed, the same finder is pointed at the other half of
                // the cell, and its target is taken whether or not this second test matches.
                rh.setScene(new Scene(v2, v3, v4));
                rh.matches(ray);
                state = rh.getTarget();
            }
        }
        return state;
    }

    public int indexOf(int x, int y) {
        // Row-major: each row holds width points. Only the flat index is range-checked against
        // heights.length.
        int index = y * width + x;
        if (index < 0 || index >= heights.length) {
            throw new IndexOutOfBoundsException(Messages.get("") + x + BundleKeys.get("") + y);
        }
        return index;
    }

    public HeightMesh(int width, int height, float cellSize) {
        this.width = width;
        this.height = height;
        this.cellSize = cellSize;
        heights = new float[width * height];
        vertices = new Vector3[heights.length];

        // Grid point (x, y) becomes ((x - width/2) * cellSize, 0, (y - height/2) * cellSize); for
        // width 4 and cellSize 2 the columns land at -4, -2, 0 and 2.
        Vector3 offset = new Vector3(width, 0, height).scaleBy2(0.5f);
        // i counts up with the loops in row-major order, matching indexOf.
        for (int i = 0, y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                vertices[i++] = new Vector3(x, 0, y).difference(offset).scaleBy2(cellSize);
            }
        }
    }

    public ExpressionBuilder triangulate() {
        // The cast picks the builder overload, which creates a new mesh for a null argument.
        return triangulate((ExpressionBuilder) null);
    }

    public HeightMesh setHeight(int x, int y, float height) {
        // Writes both the height array and the vertex y, so interpolation and ray tests see the
        // same surface.
        int index = indexOf(x, y);
        heights[index] = height;
        vertices[index].y = height;
        return this;
    }

    public ExpressionBuilder addSkirt(ExpressionBuilder mesh, float base) {
        // The top surface goes in first; the same builder then receives the skirt.
        mesh = triangulate(mesh);

        // Add the sides of the manifold
        Vector3 offset = new Vector3(width, 0, height).scaleBy2(0.5f);
        // These are the x and z of the first and last grid columns and rows, the same values the
        // constructor gave those vertices.
        float left = -offset.x * cellSize;
        float top = -offset.z * cellSize;
        float right = (width - 1 - offset.x) * cellSize;
        float bottom = (height - 1 - offset.z) * cellSize;

        // For each segment between rows y-1 and y, two triangles join the left edge down to base;
        // a1 and a2 are then moved to the right edge and reused for two more with the vertex order
        // flipped.
        for (int y = 1; y < height; ++y) {
            Vector3 a1 = new Vector3(left, base, (y - 1 - offset.z) * cellSize);
            Vector3 a2 = new Vector3(left, base, (y - offset.z) * cellSize);

            mesh.addTriangle(vertexAt(0, y - 1), vertexAt(0, y), a1);
            mesh.addTriangle(vertexAt(0, y), a2, a1);
            a1.x = right;
            a2.x = right;
            mesh.addTriangle(vertexAt(width - 1, y), vertexAt(width - 1, y - 1), a2);
            mesh.addTriangle(vertexAt(width - 1, y - 1), a1, a2);
        }

        // The same pattern along the front (z = top) and back (z = bottom) edges, one column
        // segment per step.
        for (int x = 1; x < width; ++x) {
            Vector3 a1 = new Vector3((x - 1 - offset.x) * cellSize, base, top);
            Vector3 a2 = new Vector3((x - offset.x) * cellSize, base, top);

            mesh.addTriangle(vertexAt(x, 0), vertexAt(x - 1, 0), a2);
            mesh.addTriangle(vertexAt(x - 1, 0), a1, a2);
            a2.z = bottom;
            a1.z = bottom;
            mesh.addTriangle(vertexAt(x - 1, height - 1), vertexAt(x, height - 1), a1);
            mesh.addTriangle(vertexAt(x, height - 1), a2, a1);
        }

        // Add the base
        for (int y = 1; y < height; ++y) {
            for (int x = 1; x < width; ++x) {
                // Each floor corner is derived from the grid vertex through reciprocal() with its
                // y forced to base; these triangles use a different vertex order from the top
                // surface.
                Vector3 a1 = vertexAt(x - 1, y - 1).reciprocal();
                Vector3 a2 = vertexAt(x, y - 1).reciprocal();
                Vector3 a3 = vertexAt(x - 1, y).reciprocal();
                Vector3 a4 = vertexAt(x, y).reciprocal();
                a1.y = base;
                a2.y = base;
                a3.y = base;
                a4.y = base;
                mesh.addTriangle(a1, a3, a4);
                mesh.addTriangle(a1, a4, a2);
            }
        }

        return mesh;
    }

    public HeightMesh setHeights(float[] heights) {
        // The input must have exactly width * height entries; its values are copied element by
        // element.
        if (this.heights.length != heights.length) {
            throw new IllegalArgumentException(Messages.get(""));
        }

        for (int i = 0; i < heights.length; i++) {
            // The chained assignment writes the same value into heights and the vertex y.
            vertices[i].y = this.heights[i] = heights[i];
        }

        return this;
    }

    public Vector3 vertexAt(int x, int y) {
        return vertices[indexOf(x, y)];
    }

    public ExpressionBuilder triangulate(ExpressionBuilder mesh) {
        if (mesh == null) {
            // A new builder is made only when none is passed; otherwise triangles are appended to
            // the given one.
            mesh = new DefaultMeshBuilder(BundleKeys.get(""), vertices.length, vertices.length * 2);
        }

        // Starting at 1 makes each step cover the cell between indexes i-1 and i; a grid of w by h
        // points yields (w-1)*(h-1)*2 triangles, e.g. 3 by 3 gives 8.
        for (int y = 1; y < height; ++y) {
            for (int x = 1; x < width; ++x) {
                // 1 - 2
                // |    |
                // 3 - (4)
                mesh.addTriangle(vertices[(y - 1) * width + (x - 1)], vertices[(y - 1) * width + x], vertices[y * width + (x - 1)]);
                mesh.addTriangle(vertices[(y - 1) * width + x], vertices[y * width + x], vertices[y * width + (x - 1)]);
            }
        }

        return mesh;
    }

    public int getHeight() {
        return height;
    }

    public float heightAt(int x, int y) {
        return heights[indexOf(x, y)];
    }

}
