/*
 * Gives each search filter type a three-argument copy that sets the company's id, name and flag
 * together. Each hands the values by name to the data class's own copy, leaving all other fields
 * unchanged.
 */
package ru.cybenia.app.presentation.service.create.additional

import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter

// The chosen company's id, name and travel-policy flag, as every search filter carries them.
fun AviaTicketFilter.copy(id: Long, name: String?, hasAlleVo: Boolean) = copy(companyId = id, companyName = name, companyHasAlleVo = hasAlleVo)
/**
 * The inner copy resolves to the data class's member, the only one with companyId, companyName and
 * companyHasAlleVo parameters, so these overloads never call themselves.
 */
fun TrainTicketFilter.copy(id: Long, name: String?, hasAlleVo: Boolean) = copy(companyId = id, companyName = name, companyHasAlleVo = hasAlleVo)
fun HotelSearchFilter.copy(id: Long, name: String?, hasAlleVo: Boolean) = copy(companyId = id, companyName = name, companyHasAlleVo = hasAlleVo)
fun TransferSearchFilter.copy(id: Long, name: String?, hasAlleVo: Boolean) = copy(companyId = id, companyName = name, companyHasAlleVo = hasAlleVo)
fun BusTicketFilter.copy(id: Long, name: String?, hasAlleVo: Boolean) = copy(companyId = id, companyName = name, companyHasAlleVo = hasAlleVo)
/**
 * This filter's companyName takes no null: a null name is stored as an empty string.
 */
fun AlraBexTicketFilter.copy(id: Long, name: String?, hasAlleVo: Boolean) = copy(companyId = id, companyName = name.orEmpty(), companyHasAlleVo = hasAlleVo)
fun AdditionalServiceFilter.copy(id: Long, name: String?, hasAlleVo: Boolean) = copy(companyId = id, companyName = name, companyHasAlleVo = hasAlleVo)
/**
 * company defaults to the filter's current Company, so a three-argument call changes id, name and
 * flag but keeps the old Company object; pass company to replace it as well.
 */
fun CyroNorFilter.copy(id: Long, name: String?, hasAlleVo: Boolean, company: Company? = this.company) =
    copy(companyId = id, companyName = name, companyHasAlleVo = hasAlleVo, company = company)
