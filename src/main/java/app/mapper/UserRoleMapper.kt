/*
 * Derives a user's role from the permission flags of a UserPayload; the branches are tried top to
 * bottom, the first match wins, and EMPLOYEE is the fallback.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.payload.UserPayload
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.UserProfile.Role

class UserRoleMapper : Function1<UserPayload, UserProfile.Role> {

    override fun invoke(payload: UserPayload): UserProfile.Role = with(payload) {
        // Flags are compared with == true or == false, so a null flag satisfies neither test.
        when {
            isMainManager == true ->
                Role.ADMINISTRATOR

            // A null isMainManager blocks this branch even when isManager is true.
            isMainManager == false && isManager == true ->
                Role.MANAGER

            isApproveManager == true &&
                    isMainCoordinator == true &&
                    isCoordinator == true &&
                    isManager == false ->
                Role.MAIN_COORDINATOR_PLUS

            // isApproveManager alone separates this case from MAIN_COORDINATOR_PLUS above.
            isMainCoordinator == true &&
                    isCoordinator == true &&
                    isApproveManager == false &&
                    isManager == false ->
                Role.MAIN_COORDINATOR

            // Every listed flag must be non-null with the stated value; a coordinator with
            // isFinancier false or any null flag here becomes EMPLOYEE.
            isCoordinator == true && isFinancier == true &&
                    isManager == false && isMainManager == false && isMainCoordinator == false &&
                    seeDeleted == false && isApproveManager == false && isAlleVoAcceptor == false -> {
                Role.COORDINATOR
            }

            else ->
                Role.EMPLOYEE
        }
    }
}
