package glstub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Stand-in for the device's OpenGL ES 1.0: a GL10 (also GL11 and GL11Ext) made with
 * java.lang.reflect.Proxy that paints nothing. It hands out distinct texture names and records the
 * quads drawn: the bound texture and its rectangle in the projection's units (the translation and
 * scale of the model-view matrix applied), and for glDrawTexfOES, which works in window pixels,
 * the crop rectangle of the texture. Every other call does nothing and returns zero.
 */
public final class StandInGL implements InvocationHandler {

	/** One drawn quad; crop is null unless it was drawn with glDrawTexfOES. */
	public static final class Quad {
		public final int texture;
		public final float x, y, z, width, height;
		public final int[] crop;

		Quad(int texture, float x, float y, float z, float width, float height, int[] crop) {
			this.texture = texture;
			this.x = x;
			this.y = y;
			this.z = z;
			this.width = width;
			this.height = height;
			this.crop = crop;
		}
	}

	public final List<Quad> drawn = new ArrayList<Quad>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(StandInGL.class.getClassLoader(),
			new Class<?>[] { GL10.class, GL11.class, GL11Ext.class }, this);

	private int nextTexture = 1;
	private int bound;
	private final Map<Integer, int[]> crops = new HashMap<Integer, int[]>();
	private FloatBuffer vertices;
	/** translate x, y, z and scale x, y */
	private float[] matrix = { 0, 0, 0, 1, 1 };
	private final Deque<float[]> stack = new ArrayDeque<float[]>();

	@Override
	public Object invoke(Object proxy, Method method, Object[] a) throws Exception {
		if (method.getDeclaringClass() == Object.class)
			return method.invoke(this, a);
		switch (method.getName()) {
		case "glGenTextures":
			for (int i = 0; i < (Integer) a[0]; i++)
				((int[]) a[1])[(Integer) a[2] + i] = nextTexture++;
			break;
		case "glBindTexture":
			bound = (Integer) a[1];
			break;
		case "glTexParameteriv":
			if ((Integer) a[1] == GL11Ext.GL_TEXTURE_CROP_RECT_OES && a[2] instanceof int[])
				crops.put(bound, Arrays.copyOfRange((int[]) a[2], (Integer) a[3], (Integer) a[3] + 4));
			break;
		case "glLoadIdentity":
			matrix = new float[] { 0, 0, 0, 1, 1 };
			break;
		case "glPushMatrix":
			stack.push(matrix.clone());
			break;
		case "glPopMatrix":
			matrix = stack.pop();
			break;
		case "glTranslatef":
			matrix[0] += matrix[3] * (Float) a[0];
			matrix[1] += matrix[4] * (Float) a[1];
			matrix[2] += (Float) a[2];
			break;
		case "glScalef":
			matrix[3] *= (Float) a[0];
			matrix[4] *= (Float) a[1];
			break;
		case "glVertexPointer":
			vertices = (FloatBuffer) a[3];
			break;
		case "glDrawArrays":
			float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
			for (int i = (Integer) a[1]; i < (Integer) a[1] + (Integer) a[2]; i++) {
				minX = Math.min(minX, vertices.get(2 * i));
				maxX = Math.max(maxX, vertices.get(2 * i));
				minY = Math.min(minY, vertices.get(2 * i + 1));
				maxY = Math.max(maxY, vertices.get(2 * i + 1));
			}
			drawn.add(new Quad(bound, matrix[0] + matrix[3] * minX, matrix[1] + matrix[4] * minY, matrix[2],
					matrix[3] * (maxX - minX), matrix[4] * (maxY - minY), null));
			break;
		case "glDrawTexfOES":
			drawn.add(new Quad(bound, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3], (Float) a[4],
					crops.get(bound)));
			break;
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		return null;
	}
}
