/*
 * Filters a list of accounts down to those whose institution id equals the given institution's id,
 * keeping their order.
 */
package com.example.ui.viewmodel

import com.example.data.model.Institution
import com.example.data.model.UserAccount

class AccountsByInstitution : suspend (List<UserAccount>, Institution) -> List<UserAccount> {
    override suspend fun invoke(accounts: List<UserAccount>, inst: Institution): List<UserAccount> {
        return accounts.filter { it.institutionId == inst.id }
    }
}
