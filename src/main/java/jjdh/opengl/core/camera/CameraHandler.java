/*
 * Keeps a free-flying camera's rotation and position and turns them into modelview transforms.
 * Rotation changes mark the view direction stale, and it is recomputed lazily on the next movement
 * update. The four movement flags are held until cleared and applied in applyPosition, at most
 * once per 20 ms and scaled by the elapsed whole intervals. apply multiplies the rotation before
 * the translation, so the scene is moved by the position and then turned about the eye.
 */
package jjdh.opengl.core.camera;

import java.util.concurrent.TimeUnit;

import javax.media.opengl.GL;

import jjdh.java.math.Vector3D;

public class CameraHandler {

	private static final long MOVEMENT_UPDATE_TIME = TimeUnit.MILLISECONDS.toNanos(20);
	/**
	 * Units moved per elapsed 20 ms interval.
	 */
	private static final float FORWARD_MOVEMENT_UNITS = 1.600f;
	private static final float STRAFE_UNITS = 0.400f;

	Vector3D viewDirection;
	Vector3D rotation;
	Vector3D position;

	/**
	 * Set at the start and whenever rotation changes, so the view direction is computed on the
	 * next movement update.
	 */
	boolean hasViewDirectionChanged;
	private long lastMovementTime;
	private boolean strafeRight;
	private boolean moveBackward;
	private boolean strafeLeft;
	private boolean moveForward;

	public CameraHandler() {
		position = new Vector3D(0, -5, -60); // set initial position slightly
												// behind the cam

		rotation = new Vector3D(-22.25f, -22.25f, 0); // set initial rotation
		viewDirection = new Vector3D();
		hasViewDirectionChanged = true;
	}

	public void changeXRotation(float change) {
		rotation.getData()[0] += change;
		hasViewDirectionChanged = true;
	}

	public void changeYRotation(float change) {
		rotation.getData()[1] += change;
		hasViewDirectionChanged = true;
	}

	public void changeZRotation(float change) {
		// Subtracts, unlike the X and Y setters, so a positive change turns the other way.
		rotation.getData()[2] -= change;
		hasViewDirectionChanged = true;
	}

	/**
	 * Position changes leave the direction flag alone, because the view direction depends only on
	 * rotation.
	 */
	public void changeXPosition(float change) {
		position.getData()[0] += change;
	}

	public void changeYPosition(float change) {
		position.getData()[1] += change;
	}

	public void changeZPosition(float change) {
		position.getData()[2] += change;
	}

	public void setPosition(float x, float y, float z) {
		position = new Vector3D(x, y, z);
	}

	public void setRotation(float x, float y, float z) {
		rotation = new Vector3D(x, y, z);
		hasViewDirectionChanged = true;
	}

	public void moveForward(boolean startMoving) {
		this.moveForward = startMoving;
	}

	public void strafeLeft(boolean startMoving) {
		this.strafeLeft = startMoving;
	}

	public void moveBackward(boolean startMoving) {
		this.moveBackward = startMoving;
	}

	public void strafeRight(boolean startMoving) {
		this.strafeRight = startMoving;
	}

	/**
	 * Uses only the X and Y angles: Vx = sin(-ry), Vy = -sin(-rx), Vz = cos(-ry)cos(-rx). For
	 * example, rotation (0,0,0) gives (0,0,1).
	 */
	private void calculateViewDirection() {
		if (!hasViewDirectionChanged) {
			return;
		}
		float y = (float) Math.sin(Math.toRadians(-1f * rotation.getY()));
		float xz = (float) Math.cos(Math.toRadians(-1f * rotation.getY()));
		viewDirection.getData()[0] = y; // Vx

		viewDirection.getData()[1] = (float) (-1.0 * Math.sin(Math.toRadians(-1f
				* rotation.getX()))); // Vy
		viewDirection.getData()[2] = (float) (xz * Math.cos(Math.toRadians(-1f
				* rotation.getX()))); // Vz

		this.hasViewDirectionChanged = false;
		viewDirection.normalize();
	}

	public void applyRotation(GL gl) {
		gl.glRotatef(rotation.getX(), 1.0f, 0.0f, 0.0f); // Rotate On The X
															// Axis
		gl.glRotatef(rotation.getY(), 0.0f, 1.0f, 0.0f); // Rotate On The Y
															// Axis
		gl.glRotatef(rotation.getZ(), 0.0f, 0.0f, 1.0f); // Rotate On The Z
															// Axis
	}

	public void applyPosition(GL gl) {
		long time = System.nanoTime();
		long passed = time - lastMovementTime;
		// This is long division before widening, so step counts whole intervals. For example, 45
		// ms gives 2, which moves forward 3.2 units, and the 5 ms remainder is dropped.
		final double step = (passed / MOVEMENT_UPDATE_TIME);
		if (passed > MOVEMENT_UPDATE_TIME) {
			// need to update
			calculateViewDirection();
			// XOR means that pressing both or neither direction leaves the position unchanged.
			if (moveForward ^ moveBackward) {
				// toggeled up ^ down = only one
				position = position.getSum(viewDirection.getProduct((float) (moveForward ? step * FORWARD_MOVEMENT_UNITS
						: (-1 * step) * FORWARD_MOVEMENT_UNITS)));
			}
			if (strafeLeft ^ strafeRight) {
				// toggeled left ^ right = one is active

				float distance = (float) (strafeLeft ? -1 * step * STRAFE_UNITS : step * STRAFE_UNITS);
				// (-d*Vz, 0, d*Vx) is perpendicular to the view direction in the XZ plane. With
				// view (0,0,1), strafing left over one interval gives (0.4, 0, 0).
				Vector3D strafeVec = new Vector3D(-distance * viewDirection.getZ(), 0f, distance * viewDirection.getX());
				position = position.getSum(strafeVec);
			}

			// Set only when an update ran, so short frames add up toward the next interval.
			lastMovementTime = time;
		}

		// translate
		gl.glTranslatef(position.getX(), position.getY(), position.getZ());
	}

	public void apply(GL gl) {
		applyRotation(gl);
		applyPosition(gl);
	}

	public Vector3D getRotation() {
		return rotation;
	}

	public Vector3D getPosition() {
		return position;
	}

	public Vector3D getViewDirection() {
		return viewDirection;
	}

}
